// Stand-in for DataFixerUpper's MapCodec: reads and writes fields of one CompoundTag.
package com.mojang.serialization;

import java.util.function.Function;
import java.util.function.Supplier;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import net.minecraft.nbt.CompoundTag;

public interface MapCodec<A> {
    void encode(A value, CompoundTag out);

    A decode(CompoundTag in);

    /** Writes nothing and decodes to a fresh value from the factory. */
    static <A> MapCodec<A> unit(Supplier<A> factory) {
        return new MapCodec<>() {
            @Override public void encode(A value, CompoundTag out) {}
            @Override public A decode(CompoundTag in) { return factory.get(); }
        };
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }

    /** Encodes as a CompoundTag holding this codec's fields. */
    default Codec<A> codec() {
        return Codec.of(value -> {
            CompoundTag out = new CompoundTag();
            encode(value, out);
            return out;
        }, tag -> {
            if (!(tag instanceof CompoundTag in)) throw new IllegalArgumentException("Expected CompoundTag but got " + tag);
            return decode(in);
        });
    }
}
