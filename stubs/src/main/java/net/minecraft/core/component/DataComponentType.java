// Stand-in for Minecraft's DataComponentType: a kind of item data, saved through its codec when it has one.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public record DataComponentType<T>(Identifier id, @Nullable Codec<T> codec) {
    @Override public String toString() { return id.toString(); }
}
