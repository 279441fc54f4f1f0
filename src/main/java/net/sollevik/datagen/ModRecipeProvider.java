/*
 * Declares a memberless class that extends no provider type and generates no recipes.
 */
package net.sollevik.datagen;

public class ModRecipeProvider {
}
