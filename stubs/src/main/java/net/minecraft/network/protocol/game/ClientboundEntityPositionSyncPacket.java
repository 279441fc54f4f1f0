// Stand-in for Minecraft's ClientboundEntityPositionSyncPacket: where an entity is now.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.phys.Vec3;

public record ClientboundEntityPositionSyncPacket(int id, Vec3 pos, Vec3 motion, float yRot, float xRot) implements Packet<ClientGamePacketListener> {
    @Override public void handle(ClientGamePacketListener listener) { listener.handleEntityPositionSync(this); }
}
