// Stand-in for Fabric API's ClientPlayNetworking: client-side payload receivers, and sending payloads to the integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import host.Trace;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    private static final Map<Identifier, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {}

    /** False, and nothing changes, if the type already has a receiver. */
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(type.id(), handler) == null;
    }

    /** The server gets a copy that went through the payload's serverbound codec, from the local player's server body. */
    public static void send(CustomPacketPayload payload) {
        Trace.line("[to server] Payload[" + payload + "]");
        // Passed straight to the integrated server's player with no connection, so this throws if
        // there is no integrated server or local player.
        CustomPacketPayload decoded = PayloadTypeRegistry.serverboundPlay().transfer(payload, new RegistryFriendlyByteBuf());
        Minecraft client = Minecraft.getInstance();
        ServerPlayer sender = client.getSingleplayerServer().getPlayerList().getPlayer(client.player.getUUID());
        ServerPlayNetworking.receive(sender, decoded);
    }

    /** For the host: a payload from the server arrives at the client. */
    @SuppressWarnings("unchecked")
    public static void dispatch(CustomPacketPayload payload) {
        PlayPayloadHandler<CustomPacketPayload> handler = (PlayPayloadHandler<CustomPacketPayload>) RECEIVERS.get(payload.type().id());
        if (handler == null) {
            Trace.line("[client] no receiver for payload " + payload.type().id() + ", ignored");
            return;
        }
        Minecraft client = Minecraft.getInstance();
        handler.receive(payload, new ContextImpl(client));
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public interface Context {
        Minecraft client();
    }

    private record ContextImpl(Minecraft client) implements Context {}
}
