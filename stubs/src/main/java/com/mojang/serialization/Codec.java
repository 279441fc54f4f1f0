// Stand-in for DataFixerUpper's Codec: converts a value to and from an NBT tag.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public interface Codec<A> {
    Codec<String> STRING = of(StringTag::new, t -> as(t, StringTag.class).value());

    /** Throws IllegalStateException when the value cannot be encoded. */
    Tag encode(A value);

    /** Throws IllegalArgumentException when the tag does not fit. */
    A decode(Tag tag);

    /**
     * Whatever the given functions throw goes straight to the caller. DataFixerUpper codecs work
     * through DynamicOps instead, and report a failed encode or decode as a DataResult error
     * rather than an exception.
     */
    static <A> Codec<A> of(Function<A, Tag> enc, Function<Tag, A> dec) {
        return new Codec<>() {
            @Override public Tag encode(A value) { return enc.apply(value); }
            @Override public A decode(Tag tag) { return dec.apply(tag); }
        };
    }

    /** Encodes as a CompoundTag; every key must encode to a StringTag. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return of(map -> {
            CompoundTag out = new CompoundTag();
            map.forEach((k, v) -> {
                if (!(keyCodec.encode(k) instanceof StringTag key)) {
                    throw new IllegalStateException("Map key does not encode to a string: " + k);
                }
                out.put(key.value(), valueCodec.encode(v));
            });
            return out;
        }, tag -> {
            CompoundTag in = as(tag, CompoundTag.class);
            Map<K, V> map = new LinkedHashMap<>();
            for (String key : in.keySet()) {
                map.put(keyCodec.decode(new StringTag(key)), valueCodec.decode(in.get(key)));
            }
            return map;
        });
    }

    private static <T extends Tag> T as(Tag tag, Class<T> type) {
        if (!type.isInstance(tag)) {
            throw new IllegalArgumentException("Expected " + type.getSimpleName() + " but got " + tag);
        }
        return type.cast(tag);
    }

    /** An absent field decodes to Optional.empty(); an empty value writes nothing. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            @Override public void encode(Optional<A> value, CompoundTag out) {
                value.ifPresent(v -> out.put(name, Codec.this.encode(v)));
            }
            @Override public Optional<A> decode(CompoundTag in) {
                Tag tag = in.get(name);
                return tag == null ? Optional.empty() : Optional.of(Codec.this.decode(tag));
            }
        };
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(b -> encode(from.apply(b)), t -> to.apply(decode(t)));
    }

    default Codec<List<A>> listOf() {
        return of(list -> {
            ListTag out = new ListTag();
            for (A a : list) out.add(encode(a));
            return out;
        }, tag -> {
            List<A> list = new ArrayList<>();
            for (Tag t : as(tag, ListTag.class)) list.add(decode(t));
            return list;
        });
    }
}
