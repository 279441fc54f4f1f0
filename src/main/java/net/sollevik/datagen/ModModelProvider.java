/*
 * Declares a memberless class that extends no provider type and generates no models.
 */
package net.sollevik.datagen;

public class ModModelProvider {
}
