// Stand-in for Minecraft's HolderLookup: access to registries while (de)serialising.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
        Provider EMPTY = new Provider() {};
    }
}
