/*
 * Declares a memberless class that extends no provider type and produces no loot tables.
 */
package net.sollevik.datagen;

public class ModLootTableProvider {
}
