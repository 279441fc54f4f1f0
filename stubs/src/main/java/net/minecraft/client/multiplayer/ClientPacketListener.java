// Stand-in for Minecraft's ClientPacketListener: applies what the server sends to the client's world, player and screen.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;

public class ClientPacketListener implements ClientGamePacketListener {
    private final Minecraft minecraft;

    public ClientPacketListener(Minecraft minecraft) { this.minecraft = minecraft; }

    private ClientLevel level() { return minecraft.level; }

    /**
     * Applied on the calling thread in this stub; Minecraft's listener first moves each game
     * packet onto the client thread.
     */
    @Override public void handleLevelChunk(ClientboundLevelChunkPacket packet) {
        packet.blocks().forEach((pos, state) -> level().setBlock(pos, state, 0));
        packet.blockEntities().forEach(level()::loadBlockEntity);
    }

    @Override public void handleBlockUpdate(ClientboundBlockUpdatePacket packet) { level().setBlock(packet.pos(), packet.state(), 0); }

    @Override public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
        BlockEntity be = level().getBlockEntity(packet.pos());
        if (be != null) be.loadWithComponents(TagValueInput.create(packet.tag()));
    }

    // What the client hears and reads is the server's packet itself, which the connection already printed.
    @Override public void handleSoundEvent(ClientboundSoundPacket packet) {}
    @Override public void handleSoundEntityEvent(ClientboundSoundEntityPacket packet) {}
    @Override public void handleStopSoundEvent(ClientboundStopSoundPacket packet) {}
    @Override public void handleSystemChat(ClientboundSystemChatPacket packet) {}

    @Override public void handleAddEntity(ClientboundAddEntityPacket packet) {
        Entity entity;
        if (packet.playerName() != null) {
            entity = new RemotePlayer(level(), new GameProfile(packet.uuid(), packet.playerName()));
        } else {
            EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(packet.type());
            entity = type == null ? null : type.create(level());
            if (entity == null) return;
            entity.setUUID(packet.uuid());
            entity.getEntityData().assignValues(packet.data());
        }
        entity.setId(packet.id());
        entity.setPos(packet.pos());
        entity.setYRot(packet.yRot());
        entity.setXRot(packet.xRot());
        entity.setDeltaMovement(packet.motion());
        level().addFreshEntity(entity);
    }

    @Override public void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet) {
        Entity e = level().getEntity(packet.id());
        if (e != null) e.discard();
    }

    @Override public void handleSetEntityData(ClientboundSetEntityDataPacket packet) {
        Entity e = level().getEntity(packet.id());
        if (e != null) e.getEntityData().assignValues(packet.packedItems());
    }

    @Override public void handleEntityPositionSync(ClientboundEntityPositionSyncPacket packet) {
        Entity e = level().getEntity(packet.id());
        if (e == null) return;
        e.setPos(packet.pos());
        e.setDeltaMovement(packet.motion());
        e.setYRot(packet.yRot());
        e.setXRot(packet.xRot());
    }

    @Override @SuppressWarnings({"unchecked", "rawtypes"})
    public void handleOpenScreen(ClientboundOpenScreenPacket packet) {
        MenuType type = packet.type();
        AbstractContainerMenu menu = type.createFromPacket(packet.containerId(), minecraft.player.getInventory(), packet.data());
        minecraft.player.containerMenu = menu;
        // With no screen registered for the type, this stub has already set the player's menu and
        // then passes null to setScreen, unlike Minecraft, which only logs a warning and changes
        // neither.
        minecraft.setScreen(MenuScreens.create(type, menu, minecraft.player.getInventory(), packet.title()));
    }

    @Override public void handleCustomPayload(ClientboundCustomPayloadPacket packet) { ClientPlayNetworking.dispatch(packet.payload()); }
}
