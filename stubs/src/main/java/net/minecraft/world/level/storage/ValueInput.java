// Stand-in for Minecraft's ValueInput: the read side of a block entity's, entity's or attachment's save data.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

public interface ValueInput {
    String getStringOr(String key, String def);

    int getIntOr(String key, int def);

    boolean getBooleanOr(String key, boolean def);

    float getFloatOr(String key, float def);

    double getDoubleOr(String key, double def);

    /** Empty when the key is missing or its value does not decode. */
    <T> Optional<T> read(String key, Codec<T> codec);

    Optional<ValueInput> child(String key);

    ValueInput childOrEmpty(String key);

    java.util.Set<String> keySet();
}
