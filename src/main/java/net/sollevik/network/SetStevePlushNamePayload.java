/*
 * Carries a block position and a name from client to server, where registerServer's receiver
 * writes the name into the Steve plush at that position. The codec fixes the wire layout, and
 * registerServer must run before any such packet arrives, since it registers both the type and the
 * handler.
 */
package net.sollevik.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.sollevik.block.entity.StevePlushBlockEntity;

/**
 * C2S payload: the name typed into the Steve plush dialog, for the plush at pos.
 */
public record SetStevePlushNamePayload(BlockPos pos, String name) implements CustomPacketPayload {

    public static final Type<SetStevePlushNamePayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wots", "set_steve_plush_name"));

    /**
     * Writes the position first, then the name as UTF-8; the reader decodes in the same order, so
     * the two entries must stay in step.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SetStevePlushNamePayload> CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, SetStevePlushNamePayload::pos,
            ByteBufCodecs.STRING_UTF8, SetStevePlushNamePayload::name,
            SetStevePlushNamePayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Registers the C2S type and its server-side receiver, with the same checks as SetVariantPayload.
     */
    public static void registerServer() {
        PayloadTypeRegistry.serverboundPlay().register(TYPE, CODEC);

        ServerPlayNetworking.registerGlobalReceiver(TYPE, (payload, ctx) -> {
            // The receiver is handed off to the server thread so the world and block entity are
            // touched only there.
            ctx.server().execute(() -> {
                ServerPlayer player = ctx.player();
                ServerLevel world = player.level();
                // An unloaded position is dropped instead of being looked up.
                if (!world.isLoaded(payload.pos())) return;
                // The player must be within interaction range of the block, with 4.0 passed as the
                // allowed distance.
                if (!player.canInteractWithBlock(payload.pos(), 4.0)) return;
                if (world.getBlockEntity(payload.pos()) instanceof StevePlushBlockEntity be) {
                    // Any other block entity type at pos is ignored, so the name only ever lands
                    // on a Steve plush.
                    be.setPlayerName(payload.name());
                }
            });
        });
    }
}
