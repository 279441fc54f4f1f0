// Stand-in for Minecraft's ClientboundAddEntityPacket: a new entity, with its synched data.
package net.minecraft.network.protocol.game;

import java.util.List;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public record ClientboundAddEntityPacket(int id, UUID uuid, Identifier type, Vec3 pos, float yRot, float xRot, Vec3 motion,
                                         List<SynchedEntityData.DataValue<?>> data, @Nullable String playerName) implements Packet<ClientGamePacketListener> {
    /**
     * Carries the full synched data and a player's profile name, which Minecraft's packet does
     * not; there, synched values follow separately.
     */
    public ClientboundAddEntityPacket(Entity e) {
        this(e.getId(), e.getUUID(), BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()), e.position(), e.getYRot(), e.getXRot(),
                e.getDeltaMovement(), e.getEntityData().getAll(), e instanceof Player p ? p.getGameProfile().name() : null);
    }

    @Override public void handle(ClientGamePacketListener listener) { listener.handleAddEntity(this); }

    @Override public String toString() { return "AddEntity[" + (playerName != null ? "player " + playerName : type) + " #" + id + " at " + pos + (playerName != null ? "" : " " + data) + "]"; }
}
