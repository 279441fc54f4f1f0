// Stand-in for Fabric API's PlayerLookup: which server players see a place, block entity or entity.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Collection;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public final class PlayerLookup {
    private PlayerLookup() {}

    public static Collection<ServerPlayer> tracking(BlockEntity blockEntity) {
        return serverLevel(blockEntity.getLevel()).playersTracking(Vec3.atCenterOf(blockEntity.getBlockPos()));
    }

    /** Players that see the entity, never the entity itself. */
    public static Collection<ServerPlayer> tracking(Entity entity) {
        List<ServerPlayer> players = serverLevel(entity.level()).playersTracking(entity.position());
        players.removeIf(p -> p == entity);
        return players;
    }

    private static ServerLevel serverLevel(Level level) {
        if (level instanceof ServerLevel serverLevel) return serverLevel;
        throw new IllegalArgumentException("Only supported on server levels");
    }
}
