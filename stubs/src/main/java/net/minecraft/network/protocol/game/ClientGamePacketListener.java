// Stand-in for Minecraft's ClientGamePacketListener: what the client does with each packet the server sends.
package net.minecraft.network.protocol.game;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;

/**
 * Declares only thirteen handlers, unlike Minecraft's listener, which has one for each clientbound
 * game packet.
 */
public interface ClientGamePacketListener extends PacketListener {
    void handleLevelChunk(ClientboundLevelChunkPacket packet);
    void handleBlockUpdate(ClientboundBlockUpdatePacket packet);
    void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);
    void handleSoundEvent(ClientboundSoundPacket packet);
    void handleSoundEntityEvent(ClientboundSoundEntityPacket packet);
    void handleStopSoundEvent(ClientboundStopSoundPacket packet);
    void handleSystemChat(ClientboundSystemChatPacket packet);
    void handleAddEntity(ClientboundAddEntityPacket packet);
    void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet);
    void handleSetEntityData(ClientboundSetEntityDataPacket packet);
    void handleEntityPositionSync(ClientboundEntityPositionSyncPacket packet);
    void handleOpenScreen(ClientboundOpenScreenPacket packet);
    void handleCustomPayload(ClientboundCustomPayloadPacket packet);
}
