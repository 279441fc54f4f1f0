// Stand-in for DataFixerUpper's Codec: converts a value to and from an NBT tag.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public interface Codec<A> {
    Codec<String> STRING = of(StringTag::new, t -> as(t, StringTag.class).value());
    Codec<Integer> INT = of(IntTag::new, t -> as(t, IntTag.class).value());
    Codec<Boolean> BOOL = of(b -> new ByteTag((byte) (b ? 1 : 0)), t -> as(t, ByteTag.class).value() != 0);
    Codec<Long> LONG = of(LongTag::new, t -> as(t, LongTag.class).value());
    Codec<Float> FLOAT = of(FloatTag::new, t -> as(t, FloatTag.class).value());
    Codec<Double> DOUBLE = of(DoubleTag::new, t -> as(t, DoubleTag.class).value());

    /** Throws IllegalStateException when the value cannot be encoded. */
    Tag encode(A value);

    /** Throws IllegalArgumentException when the tag does not fit. */
    A decode(Tag tag);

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

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            @Override public void encode(A value, CompoundTag out) { out.put(name, Codec.this.encode(value)); }
            @Override public A decode(CompoundTag in) {
                Tag tag = in.get(name);
                if (tag == null) throw new IllegalArgumentException("Missing field " + name);
                return Codec.this.decode(tag);
            }
        };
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

    /** An absent field decodes to the default; a value equal to the default writes nothing. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                v -> Objects.equals(v, defaultValue) ? Optional.empty() : Optional.of(v));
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
