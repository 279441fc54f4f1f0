// Stand-in for Fabric API's FabricDataGenerator: the generator handed to data generation (empty here).
package net.fabricmc.fabric.api.datagen.v1;

/**
 * Has none of Fabric API's methods, such as createPack.
 */
public final class FabricDataGenerator {
}
