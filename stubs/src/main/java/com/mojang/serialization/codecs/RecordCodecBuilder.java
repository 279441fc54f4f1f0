// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a record codec from per-field codecs and getters.
package com.mojang.serialization.codecs;

import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.nbt.CompoundTag;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends RecordCodecBuilder<O, O>> builder) {
        RecordCodecBuilder<O, O> built = builder.apply(new Instance<>());
        return built.codec;
    }

    private void write(O value, CompoundTag out) {
        codec.encode(getter.apply(value), out);
    }

    private F read(CompoundTag in) {
        return codec.decode(in);
    }

    /** All fields go into one CompoundTag, in group order. */
    @SafeVarargs
    private static <O> RecordCodecBuilder<O, O> build(
            Function<CompoundTag, O> factory, RecordCodecBuilder<O, ?>... fields) {
        return new RecordCodecBuilder<>(new MapCodec<>() {
            @Override public void encode(O value, CompoundTag out) {
                for (RecordCodecBuilder<O, ?> f : fields) f.write(value, out);
            }
            @Override public O decode(CompoundTag in) { return factory.apply(in); }
        }, Function.identity());
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }

    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    public static final class Instance<O> {
        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(f1);
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(
                RecordCodecBuilder<O, F1> f1,
                RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3) {
            return new P3<>(f1, f2, f3);
        }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(
                RecordCodecBuilder<O, F1> f1,
                RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3,
                RecordCodecBuilder<O, F4> f4) {
            return new P4<>(f1, f2, f3, f4);
        }

        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(
                RecordCodecBuilder<O, F1> f1,
                RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3,
                RecordCodecBuilder<O, F4> f4,
                RecordCodecBuilder<O, F5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }

        public <F1, F2, F3, F4, F5, F6> P6<O, F1, F2, F3, F4, F5, F6> group(
                RecordCodecBuilder<O, F1> f1,
                RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3,
                RecordCodecBuilder<O, F4> f4,
                RecordCodecBuilder<O, F5> f5,
                RecordCodecBuilder<O, F6> f6) {
            return new P6<>(f1, f2, f3, f4, f5, f6);
        }
    }

    public record P1<O, F1>(RecordCodecBuilder<O, F1> f1) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> factory) {
            return build(in -> factory.apply(f1.read(in)), f1);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
            return build(in -> factory.apply(f1.read(in), f2.read(in)), f1, f2);
        }
    }

    public record P3<O, F1, F2, F3>(
            RecordCodecBuilder<O, F1> f1,
            RecordCodecBuilder<O, F2> f2,
            RecordCodecBuilder<O, F3> f3) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> factory) {
            return build(in -> factory.apply(f1.read(in), f2.read(in), f3.read(in)), f1, f2, f3);
        }
    }

    public record P4<O, F1, F2, F3, F4>(
            RecordCodecBuilder<O, F1> f1,
            RecordCodecBuilder<O, F2> f2,
            RecordCodecBuilder<O, F3> f3,
            RecordCodecBuilder<O, F4> f4) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> factory) {
            return build(in -> factory.apply(f1.read(in), f2.read(in), f3.read(in), f4.read(in)), f1, f2, f3, f4);
        }
    }

    public record P5<O, F1, F2, F3, F4, F5>(
            RecordCodecBuilder<O, F1> f1,
            RecordCodecBuilder<O, F2> f2,
            RecordCodecBuilder<O, F3> f3,
            RecordCodecBuilder<O, F4> f4,
            RecordCodecBuilder<O, F5> f5) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> factory) {
            return build(in -> factory.apply(f1.read(in), f2.read(in), f3.read(in), f4.read(in), f5.read(in)),
                    f1, f2, f3, f4, f5);
        }
    }

    public record P6<O, F1, F2, F3, F4, F5, F6>(
            RecordCodecBuilder<O, F1> f1,
            RecordCodecBuilder<O, F2> f2,
            RecordCodecBuilder<O, F3> f3,
            RecordCodecBuilder<O, F4> f4,
            RecordCodecBuilder<O, F5> f5,
            RecordCodecBuilder<O, F6> f6) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<F1, F2, F3, F4, F5, F6, O> factory) {
            return build(in -> factory.apply(
                    f1.read(in), f2.read(in), f3.read(in), f4.read(in), f5.read(in), f6.read(in)),
                    f1, f2, f3, f4, f5, f6);
        }
    }
}
