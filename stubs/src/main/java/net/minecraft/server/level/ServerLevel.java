// Stand-in for Minecraft's ServerLevel: the server's world; sends what changes to the players that see it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundEntityPositionSyncPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    /** Players see blocks and entities up to this many blocks away horizontally (a view distance of 10 chunks). */
    public static final double TRACKING_RANGE = 160.0;

    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage();
    private final java.util.Map<Integer, Vec3> sentPositions = new java.util.HashMap<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override public MinecraftServer getServer() { return server; }
    public DimensionDataStorage getDataStorage() { return dataStorage; }

    public List<ServerPlayer> getPlayers(Predicate<? super ServerPlayer> filter) {
        List<ServerPlayer> out = new ArrayList<>();
        for (ServerPlayer p : players) if (filter.test(p)) out.add(p);
        return out;
    }

    /**
     * Uses a horizontal circle of fixed radius, where Minecraft tracks by chunks in view distance
     * and, for entities, a range per entity type.
     */
    public List<ServerPlayer> playersTracking(Vec3 at) {
        return getPlayers(p -> {
            double dx = p.getX() - at.x, dz = p.getZ() - at.z;
            return dx * dx + dz * dz <= TRACKING_RANGE * TRACKING_RANGE;
        });
    }

    @Override
    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Packets go out at once, unlike Minecraft, which collects changed blocks and sends them
        // during the tick.
        BlockEntity be = getBlockEntity(pos);
        for (ServerPlayer p : playersTracking(Vec3.atCenterOf(pos))) {
            p.connection.send(new ClientboundBlockUpdatePacket(pos, getBlockState(pos)));
            if (be != null) {
                var packet = be.getUpdatePacket();
                if (packet != null) p.connection.send(packet);
            }
        }
    }

    /** Sounds reach players within 16 blocks, or 16 times the volume when louder; the source player hears none of it. */
    @Override
    public void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {
        Vec3 at = Vec3.atCenterOf(pos);
        double range = 16.0 * Math.max(volume, 1.0f);
        ClientboundSoundPacket packet = new ClientboundSoundPacket(sound, category, at.x, at.y, at.z, volume, pitch, random.nextLong());
        for (ServerPlayer p : getPlayers(p -> p != source && p.distanceToSqr(at) < range * range)) p.connection.send(packet);
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        if (!super.addFreshEntity(entity)) return false;
        if (!(entity instanceof ServerPlayer)) {
            ClientboundAddEntityPacket packet = new ClientboundAddEntityPacket(entity);
            for (ServerPlayer p : playersTracking(entity.position())) p.connection.send(packet);
            entity.getEntityData().packDirty();
            sentPositions.put(entity.getId(), entity.position());
        }
        return true;
    }

    /** After the tick, players see where entities moved and which synched values changed. */
    @Override
    public void tick() {
        super.tick();
        // Sends a full position on every tick an entity moves, where Minecraft's tracker uses
        // update intervals per entity type and relative move packets.
        for (Entity e : entitiesForRendering()) {
            if (e instanceof ServerPlayer) continue;
            Vec3 last = sentPositions.put(e.getId(), e.position());
            boolean moved = !e.position().equals(last);
            boolean dirty = e.getEntityData().isDirty();
            if (!moved && !dirty) continue;
            ClientboundEntityPositionSyncPacket pos = new ClientboundEntityPositionSyncPacket(e.getId(), e.position(), e.getDeltaMovement(), e.getYRot(), e.getXRot());
            var data = dirty ? new ClientboundSetEntityDataPacket(e.getId(), e.getEntityData().packDirty()) : null;
            for (ServerPlayer p : playersTracking(e.position())) {
                if (moved) p.connection.send(pos);
                if (data != null) p.connection.send(data);
            }
        }
    }

    @Override
    public void removeEntity(Entity entity) {
        super.removeEntity(entity);
        sentPositions.remove(entity.getId());
        if (entity instanceof ServerPlayer) return;
        for (ServerPlayer p : playersTracking(entity.position())) p.connection.send(new ClientboundRemoveEntitiesPacket(entity.getId()));
    }

    public void addPlayer(ServerPlayer player) {
        players.add(player);
        super.addFreshEntity(player);
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
        removeEntity(player);
    }
}
