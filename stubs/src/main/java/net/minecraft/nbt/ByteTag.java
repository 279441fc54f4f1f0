// Stand-in for Minecraft's ByteTag: an NBT byte.
package net.minecraft.nbt;

public record ByteTag(byte value) implements Tag {
    @Override public ByteTag copy() { return this; }
    @Override public String toString() { return value + "b"; }
}
