// Stand-in for Minecraft's CompoundTag: an insertion-ordered, string-keyed map of tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Keys keep insertion order here, whereas the game's CompoundTag sits on a HashMap, so its keySet
 * order is not insertion order.
 */
public class CompoundTag implements Tag {
    private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");

    /**
     * put stores a null tag here without complaint, whereas the game's CompoundTag.put throws
     * IllegalArgumentException for a null value.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    /** Returns the tag previously under the key, or null. */
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }

    public Tag get(String key) { return tags.get(key); }

    public void putString(String key, String value) { put(key, new StringTag(value)); }
    public void putInt(String key, int value) { put(key, new IntTag(value)); }
    public void putBoolean(String key, boolean value) { put(key, new ByteTag((byte) (value ? 1 : 0))); }
    public void putLong(String key, long value) { put(key, new LongTag(value)); }
    public void putFloat(String key, float value) { put(key, new FloatTag(value)); }
    public void putDouble(String key, double value) { put(key, new DoubleTag(value)); }

    public Optional<String> getString(String key) {
        return tags.get(key) instanceof StringTag s ? Optional.of(s.value()) : Optional.empty();
    }

    /** Any numeric tag (byte, int, long, float, double) under the key. */
    private Optional<Number> number(String key) {
        Tag t = tags.get(key);
        if (t instanceof ByteTag b) return Optional.of(b.value());
        if (t instanceof IntTag i) return Optional.of(i.value());
        if (t instanceof LongTag l) return Optional.of(l.value());
        if (t instanceof FloatTag f) return Optional.of(f.value());
        if (t instanceof DoubleTag d) return Optional.of(d.value());
        return Optional.empty();
    }

    /**
     * Number.intValue truncates toward zero, so a DoubleTag of -2.7 reads as -2, whereas the
     * game's DoubleTag and FloatTag floor it and give -3.
     */
    public Optional<Integer> getInt(String key) { return number(key).map(Number::intValue); }

    public String getStringOr(String key, String def) { return getString(key).orElse(def); }
    public int getIntOr(String key, int def) { return getInt(key).orElse(def); }
    public boolean getBooleanOr(String key, boolean def) { return number(key).map(n -> n.byteValue() != 0).orElse(def); }
    public long getLongOr(String key, long def) { return number(key).map(Number::longValue).orElse(def); }
    public float getFloatOr(String key, float def) { return number(key).map(Number::floatValue).orElse(def); }
    public double getDoubleOr(String key, double def) { return number(key).map(Number::doubleValue).orElse(def); }

    public Optional<CompoundTag> getCompound(String key) {
        return tags.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty();
    }

    public CompoundTag getCompoundOrEmpty(String key) { return getCompound(key).orElseGet(CompoundTag::new); }

    public Optional<ListTag> getList(String key) {
        return tags.get(key) instanceof ListTag l ? Optional.of(l) : Optional.empty();
    }

    public ListTag getListOrEmpty(String key) { return getList(key).orElseGet(ListTag::new); }

    public boolean contains(String key) { return tags.containsKey(key); }
    public Set<String> keySet() { return tags.keySet(); }
    public boolean isEmpty() { return tags.isEmpty(); }

    @Override
    public CompoundTag copy() {
        CompoundTag out = new CompoundTag();
        tags.forEach((k, v) -> out.put(k, v.copy()));
        return out;
    }

    /** Copies the other tag's entries in; nested compounds are merged rather than replaced. */
    public CompoundTag merge(CompoundTag other) {
        other.tags.forEach((k, v) -> {
            if (v instanceof CompoundTag c && tags.get(k) instanceof CompoundTag mine) {
                mine.merge(c);
            } else {
                put(k, v.copy());
            }
        });
        return this;
    }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }
    @Override public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() {
        return tags.entrySet().stream()
                .map(e -> (PLAIN_KEY.matcher(e.getKey()).matches() ? e.getKey() : StringTag.quoteAndEscape(e.getKey()))
                        + ":" + e.getValue())
                .collect(Collectors.joining(",", "{", "}"));
    }
}
