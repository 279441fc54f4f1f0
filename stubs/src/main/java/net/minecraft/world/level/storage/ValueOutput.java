// Stand-in for Minecraft's ValueOutput: the write side of a block entity's, entity's or attachment's save data.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;
import org.jetbrains.annotations.Nullable;

public interface ValueOutput {
    void putString(String key, String value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    void putFloat(String key, float value);

    void putDouble(String key, double value);

    <T> void store(String key, Codec<T> codec, T value);

    /** Writes nothing for null. */
    <T> void storeNullable(String key, Codec<T> codec, @Nullable T value);

    ValueOutput child(String key);
}
