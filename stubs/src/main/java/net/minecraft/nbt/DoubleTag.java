// Stand-in for Minecraft's DoubleTag: an NBT double.
package net.minecraft.nbt;

public record DoubleTag(double value) implements Tag {
    @Override public DoubleTag copy() { return this; }
    @Override public String toString() { return value + "d"; }
}
