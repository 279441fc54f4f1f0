// Stand-in for Minecraft's DimensionDataStorage: the saved data of a world, by id, saved and loaded through each type's codec.
package net.minecraft.world.level.saveddata;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new LinkedHashMap<>();
    private final Map<String, SavedDataType<?>> types = new HashMap<>();
    private CompoundTag loaded = new CompoundTag();

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        types.put(type.id(), type);
        return (T) cache.computeIfAbsent(type.id(), id -> {
            Tag saved = loaded.get(id);
            return saved != null ? type.codec().decode(saved) : type.constructor().get();
        });
    }

    /** Writes every data that was used, keyed by id. */
    @SuppressWarnings("unchecked")
    public CompoundTag save() {
        CompoundTag out = loaded.copy();
        // Encodes every cached entry, dirty or not; Minecraft writes only dirty data.
        cache.forEach((id, data) -> {
            out.put(id, ((SavedDataType<SavedData>) types.get(id)).codec().encode(data));
            data.setDirty(false);
        });
        return out;
    }

    /** Starts from a saved tag; data is decoded when first asked for. */
    public void load(CompoundTag tag) {
        cache.clear();
        loaded = tag.copy();
    }
}
