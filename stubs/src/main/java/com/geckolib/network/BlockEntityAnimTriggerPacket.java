// Stand-in for GeckoLib's block entity animation trigger packet: tells a client to play a triggerable animation at a position.
package com.geckolib.network;

import com.geckolib.animatable.GeoBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;

public record BlockEntityAnimTriggerPacket(BlockPos pos, String controllerName, String animName) implements Packet<ClientGamePacketListener> {
    @Override
    public void handle(ClientGamePacketListener listener) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level != null && level.getBlockEntity(pos) instanceof GeoBlockEntity animatable) {
            animatable.triggerAnim(controllerName, animName);
        }
    }

    @Override public String toString() { return "GeckoLibAnimTrigger[block " + pos + " " + controllerName + "/" + animName + "]"; }
}
