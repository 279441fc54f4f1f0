// Stand-in for Minecraft's CustomData: an item's free-form custom_data tag, copied in and out.
package net.minecraft.world.item.component;

import com.mojang.serialization.Codec;

import net.minecraft.nbt.CompoundTag;

public final class CustomData {
    public static final Codec<CustomData> CODEC = Codec.of(d -> d.tag.copy(), t -> {
        if (!(t instanceof CompoundTag c)) throw new IllegalArgumentException("custom_data is not a compound: " + t);
        return CustomData.of(c);
    });

    private final CompoundTag tag;

    private CustomData(CompoundTag tag) { this.tag = tag; }

    public static CustomData of(CompoundTag tag) { return new CustomData(tag.copy()); }

    public CompoundTag copyTag() { return tag.copy(); }

    @Override public boolean equals(Object o) { return o instanceof CustomData d && d.tag.equals(tag); }
    @Override public int hashCode() { return tag.hashCode(); }
    @Override public String toString() { return tag.toString(); }
}
