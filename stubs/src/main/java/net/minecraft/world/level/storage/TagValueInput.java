// Stand-in for Minecraft's TagValueInput: a ValueInput that reads from a CompoundTag.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class TagValueInput implements ValueInput {
    private final CompoundTag tag;

    private TagValueInput(CompoundTag tag) {
        this.tag = tag;
    }

    /**
     * Takes only the tag, whereas Minecraft's create also takes a problem reporter and a registry
     * lookup.
     */
    public static ValueInput create(CompoundTag tag) {
        return new TagValueInput(tag);
    }

    @Override public String getStringOr(String key, String def) { return tag.getStringOr(key, def); }
    @Override public int getIntOr(String key, int def) { return tag.getIntOr(key, def); }
    @Override public boolean getBooleanOr(String key, boolean def) { return tag.getBooleanOr(key, def); }
    @Override public float getFloatOr(String key, float def) { return tag.getFloatOr(key, def); }
    @Override public double getDoubleOr(String key, double def) { return tag.getDoubleOr(key, def); }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag value = tag.get(key);
        if (value == null) return Optional.empty();
        try {
            return Optional.of(codec.decode(value));
        } catch (RuntimeException e) {
            return Optional.empty();
        }
    }

    @Override
    public Optional<ValueInput> child(String key) {
        return tag.getCompound(key).map(TagValueInput::new);
    }

    @Override
    public ValueInput childOrEmpty(String key) {
        return new TagValueInput(tag.getCompoundOrEmpty(key));
    }

    @Override public java.util.Set<String> keySet() { return tag.keySet(); }
}
