// Stand-in for Minecraft's FloatTag: an NBT float.
package net.minecraft.nbt;

public record FloatTag(float value) implements Tag {
    @Override public FloatTag copy() { return this; }
    @Override public String toString() { return value + "f"; }
}
