/*
 * Sends a block position and a colour from server to client so the client can show a particle
 * burst at a plushie whose variant changed. register binds TYPE to CODEC in the clientbound play
 * registry and must run before any such payload is sent.
 */
package net.sollevik.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/**
 * Clientbound: a burst of particles in the new variant's colour at a plushie whose variant changed.
 */
public record VariantChangeParticlePayload(BlockPos pos, int color) implements CustomPacketPayload {

    public static final Type<VariantChangeParticlePayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wots", "variant_change_particles"));

    /**
     * Field order here is the order on the wire: the position goes first and the colour second, as
     * a plain int read back unchanged.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, VariantChangeParticlePayload> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, VariantChangeParticlePayload::pos,
            ByteBufCodecs.INT, VariantChangeParticlePayload::color,
            VariantChangeParticlePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(TYPE, CODEC);
    }
}
