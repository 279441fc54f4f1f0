// Stand-in for GeckoLib's GeoEntity: an animatable entity; animations triggered on the server are sent to the clients that see it.
package com.geckolib.animatable;

import com.geckolib.network.EntityAnimTriggerPacket;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public interface GeoEntity extends GeoAnimatable {
    /** Starts a triggerable animation; on the server it is sent to the players tracking the entity, on the client it plays. */
    default void triggerAnim(String controllerName, String animName) {
        Entity entity = (Entity) this;
        if (entity.level() instanceof ServerLevel server) {
            EntityAnimTriggerPacket packet = new EntityAnimTriggerPacket(entity.getId(), controllerName, animName);
            for (ServerPlayer player : server.playersTracking(entity.position())) player.connection.send(packet);
        } else {
            getAnimatableInstanceCache().getManager().tryTriggerAnimation(controllerName, animName, entity.level().getGameTime());
        }
    }
}
