package net.sollevik.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.sollevik.unlock.AdvancementHelper;
import net.sollevik.unlock.UnlockSyncHelper;

/**
 * Client → Server: the client asks the server to sync its current
 * advancement progress and variant unlock state.
 */
public record RequestUnlockSyncPayload() implements CustomPacketPayload {

    /**
     * The identifier must match on client and server or the payload is not recognised.
     */
    public static final Type<RequestUnlockSyncPayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wots", "request_unlock_sync"));

    // Unit payload — no data needed
    public static final StreamCodec<RegistryFriendlyByteBuf, RequestUnlockSyncPayload> CODEC =
            StreamCodec.unit(new RequestUnlockSyncPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Registers the server-side receiver for this payload.
     */
    public static void registerServer() {
        // Register payload type for serverbound play so Fabric can deserialise it
        PayloadTypeRegistry.serverboundPlay()
                .register(TYPE, CODEC);

        // Handles only a request; it carries no data, so any number of requests just repeat the
        // same sync.
        ServerPlayNetworking.registerGlobalReceiver(TYPE, (payload, ctx) -> {
            // Execute on the server thread to safely access player/world data
            ctx.server().execute(() -> {
                ServerPlayer player = ctx.player();
                // Advancements are turned into unlocks first so the state sent next already
                // includes them.
                AdvancementHelper.syncAdvancementsToUnlocks(player);
                UnlockSyncHelper.syncToClient(player);
            });
        });
    }
}
