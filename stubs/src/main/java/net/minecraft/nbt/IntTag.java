// Stand-in for Minecraft's IntTag: an NBT integer.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override public IntTag copy() { return this; }
    @Override public String toString() { return Integer.toString(value); }
}
