// Stand-in for Minecraft's SynchedEntityData: entity values the server keeps in step on clients.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SynchedEntityData {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    private final Map<Integer, Item<?>> items;

    private SynchedEntityData(Map<Integer, Item<?>> items) { this.items = items; }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        // Ids come from one counter shared by every class and the owner is ignored, unlike
        // Minecraft, which numbers ids per class hierarchy.
        return new EntityDataAccessor<>(NEXT_ID.getAndIncrement(), serializer);
    }

    @SuppressWarnings("unchecked")
    private <T> Item<T> item(EntityDataAccessor<T> key) {
        Item<T> item = (Item<T>) items.get(key.id());
        if (item == null) throw new IllegalArgumentException("Data value id not defined: " + key.id());
        return item;
    }

    public <T> T get(EntityDataAccessor<T> key) { return item(key).value; }

    /**
     * A change here tells the entity nothing, unlike Minecraft, which also calls the entity's
     * onSyncedDataUpdated.
     */
    public <T> void set(EntityDataAccessor<T> key, T value) {
        Item<T> item = item(key);
        if (!value.equals(item.value)) {
            item.value = value;
            item.dirty = true;
        }
    }

    public boolean isDirty() { return items.values().stream().anyMatch(i -> i.dirty); }

    public List<DataValue<?>> packDirty() {
        List<DataValue<?>> out = new ArrayList<>();
        for (Item<?> i : items.values()) if (i.dirty) { out.add(i.pack()); i.dirty = false; }
        return out;
    }

    public List<DataValue<?>> getAll() {
        List<DataValue<?>> out = new ArrayList<>();
        for (Item<?> i : items.values()) out.add(i.pack());
        return out;
    }

    @SuppressWarnings("unchecked")
    public void assignValues(List<DataValue<?>> values) {
        for (DataValue<?> v : values) {
            Item<Object> item = (Item<Object>) items.get(v.id());
            if (item != null) item.value = v.value();
        }
    }

    private static final class Item<T> {
        final EntityDataAccessor<T> key;
        T value;
        boolean dirty;

        Item(EntityDataAccessor<T> key, T value) { this.key = key; this.value = value; }

        DataValue<T> pack() { return new DataValue<>(key.id(), key.serializer(), key.serializer().copy(value)); }
    }

    public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
        @Override public String toString() { return serializer.name() + "=" + value; }
    }

    public static class Builder {
        private final Map<Integer, Item<?>> items = new TreeMap<>();

        public Builder(Object owner) {}

        public <T> Builder define(EntityDataAccessor<T> key, T value) {
            items.put(key.id(), new Item<>(key, value));
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(items); }
    }
}
