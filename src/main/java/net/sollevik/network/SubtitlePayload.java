/*
 * Defines a clientbound payload carrying a speaker name, a line of text, an int colour and a hold
 * time in ticks. Its codec writes and reads the four fields in declaration order. register() adds
 * the type to the clientbound play registry so that Fabric can encode the payload when the server
 * sends it.
 */
package net.sollevik.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record SubtitlePayload(String speaker, String text, int color, int holdTicks)
        implements CustomPacketPayload {

    public static final Type<SubtitlePayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wots", "cinematic_subtitle"));

    /**
     * The wire layout is two UTF-8 strings followed by two fixed four-byte ints, decoded in the
     * same order into the canonical constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SubtitlePayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.STRING_UTF8, SubtitlePayload::speaker,
                    ByteBufCodecs.STRING_UTF8, SubtitlePayload::text,
                    ByteBufCodecs.INT, SubtitlePayload::color,
                    ByteBufCodecs.INT, SubtitlePayload::holdTicks,
                    SubtitlePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * This must run before the first send of this payload.
     */
    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(TYPE, CODEC);
    }
}
