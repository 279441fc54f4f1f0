// Stand-in for GeckoLib's entity animation trigger packet: tells a client to play a triggerable animation on an entity.
package com.geckolib.network;

import com.geckolib.animatable.GeoEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public record EntityAnimTriggerPacket(int entityId, String controllerName, String animName) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener listener) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level != null && level.getEntity(entityId) instanceof GeoEntity animatable) {
            animatable.triggerAnim(controllerName, animName);
        }
    }

    @Override public String toString() { return "GeckoLibAnimTrigger[entity #" + entityId + " " + controllerName + "/" + animName + "]"; }
}
