// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection; prints each packet and hands it to that player's client, if it has one here.
package net.minecraft.server.network;

import host.Trace;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    @Nullable private final ClientGamePacketListener client;

    public ServerGamePacketListenerImpl(ServerPlayer player, @Nullable ClientGamePacketListener client) {
        this.player = player;
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    public void send(Packet<?> packet) {
        Trace.line("[to " + player.getName().getString() + "] " + packet);
        // Handled directly, without the network encoding Minecraft uses.
        if (client != null) ((Packet<ClientGamePacketListener>) packet).handle(client);
    }
}
