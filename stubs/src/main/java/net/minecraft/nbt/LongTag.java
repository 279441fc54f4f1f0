// Stand-in for Minecraft's LongTag: an NBT long.
package net.minecraft.nbt;

public record LongTag(long value) implements Tag {
    @Override public LongTag copy() { return this; }
    @Override public String toString() { return value + "L"; }
}
