// Stand-in for Minecraft's PlayerList: the players on the server.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.Nullable;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    public List<ServerPlayer> getPlayers() { return players; }

    @Nullable public ServerPlayer getPlayer(UUID id) {
        for (ServerPlayer p : players) if (p.getUUID().equals(id)) return p;
        return null;
    }

    /** A player joins: the world is sent to them, they and the others start seeing each other, then join listeners run. */
    public void placeNewPlayer(ServerPlayer player) {
        ServerLevel level = server.overworld();
        List<CompoundTag> blockEntities = new ArrayList<>();
        for (BlockEntity be : level.blockEntities()) blockEntities.add(be.saveWithFullMetadata(HolderLookup.Provider.EMPTY));
        // The whole overworld and all its entities go out at once. Minecraft instead sends chunks
        // and entities as they come within the player's view and tracking range.
        player.connection.send(new ClientboundLevelChunkPacket(Map.copyOf(level.blocks()), blockEntities));
        for (Entity e : level.entitiesForRendering()) {
            player.connection.send(new ClientboundAddEntityPacket(e));
            EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(e, player);
        }
        for (ServerPlayer other : players) {
            other.connection.send(new ClientboundAddEntityPacket(player));
            EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(player, other);
        }
        players.add(player);
        level.addPlayer(player);
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
        server.overworld().removePlayer(player);
        // Minecraft also saves the leaving player and removes them from every client's player
        // list. Here only the entity removal is sent.
        for (ServerPlayer other : players) other.connection.send(new ClientboundRemoveEntitiesPacket(player.getId()));
    }
}
