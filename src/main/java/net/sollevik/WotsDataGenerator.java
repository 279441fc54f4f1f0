/*
 * Hooks into Fabric's data generation run through the DataGeneratorEntrypoint interface.
 */
package net.sollevik;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class WotsDataGenerator implements DataGeneratorEntrypoint {
	/**
	 * Adds no packs or providers to the given generator, so this callback contributes no output.
	 */
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
	}


}
