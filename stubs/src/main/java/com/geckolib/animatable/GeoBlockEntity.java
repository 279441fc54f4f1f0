// Stand-in for GeckoLib's GeoBlockEntity: an animatable block entity; animations triggered on the server are sent to the clients that see it.
package com.geckolib.animatable;

import com.geckolib.network.BlockEntityAnimTriggerPacket;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface GeoBlockEntity extends GeoAnimatable {
    /** Starts a triggerable animation; on the server it is sent to the players tracking the block, on the client it plays. */
    default void triggerAnim(String controllerName, String animName) {
        BlockEntity be = (BlockEntity) this;
        Level level = be.getLevel();
        if (level == null) return;
        if (level instanceof ServerLevel server) {
            BlockEntityAnimTriggerPacket packet = new BlockEntityAnimTriggerPacket(be.getBlockPos(), controllerName, animName);
            for (ServerPlayer player : server.playersTracking(Vec3.atCenterOf(be.getBlockPos()))) player.connection.send(packet);
        } else {
            getAnimatableInstanceCache().getManager().tryTriggerAnimation(controllerName, animName, level.getGameTime());
        }
    }
}
