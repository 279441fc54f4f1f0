// Stand-in for Minecraft's ByteBufCodecs: stream codecs for basic values and collections.
package net.minecraft.network.codec;

import java.util.Collection;
import java.util.function.IntFunction;

import net.minecraft.network.FriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<FriendlyByteBuf, String> STRING_UTF8 =
            StreamCodec.of(FriendlyByteBuf::writeUtf, FriendlyByteBuf::readUtf);
    public static final StreamCodec<FriendlyByteBuf, Integer> INT =
            StreamCodec.of(FriendlyByteBuf::writeInt, FriendlyByteBuf::readInt);

    private ByteBufCodecs() {}

    /** A VarInt count, then each element. */
    public static <B extends FriendlyByteBuf, V, C extends Collection<V>> StreamCodec<B, C> collection(
            IntFunction<C> factory, StreamCodec<? super B, V> element) {
        return StreamCodec.of((buf, values) -> {
            buf.writeVarInt(values.size());
            for (V v : values) element.encode(buf, v);
        }, buf -> {
            int count = buf.readVarInt();
            C values = factory.apply(count);
            for (int i = 0; i < count; i++) values.add(element.decode(buf));
            return values;
        });
    }
}
