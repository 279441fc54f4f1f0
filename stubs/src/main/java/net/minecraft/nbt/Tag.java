// Stand-in for Minecraft's Tag: one NBT value, printed as SNBT that TagParser reads back.
package net.minecraft.nbt;

public interface Tag {
    Tag copy();

    /** SNBT text of this tag. */
    @Override
    String toString();
}
