// Stand-in for Minecraft's ServerPlayer: a player on the server, with its connection.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import java.util.OptionalInt;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundOpenScreenPacket;
import net.minecraft.network.protocol.game.ClientboundSystemChatPacket;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    private int containerCounter;
    private final PlayerAdvancements advancements = new PlayerAdvancements();

    public ServerPlayer(ServerLevel level, GameProfile profile) { super(level, profile); }

    @Override public ServerLevel level() { return (ServerLevel) super.level(); }

    public PlayerAdvancements getAdvancements() { return advancements; }

    /**
     * Only the creative flag changes here, whereas Minecraft's setGameMode also updates abilities
     * and tells the client.
     */
    public void setGameMode(GameType mode) { creative = mode == GameType.CREATIVE; }

    public void sendSystemMessage(Component message) { connection.send(new ClientboundSystemChatPacket(message, false)); }

    @Override public void sendOverlayMessage(Component message) { connection.send(new ClientboundSystemChatPacket(message, true)); }

    @Override public OptionalInt openMenu(MenuProvider provider) {
        // Unlike Minecraft, a menu that is already open is not closed before the new one replaces
        // it.
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) return OptionalInt.empty();
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf();
        menu.getType().writeOpeningData(provider, this, data);
        connection.send(new ClientboundOpenScreenPacket(containerCounter, menu.getType(), provider.getDisplayName(), data));
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    /** Respawn: the new body takes over what survives death from the old one. */
    public void restoreFrom(ServerPlayer old, boolean keepEverything) {
        // Minecraft carries over much more, such as experience. Here only copy-on-death
        // attachments and, with keepEverything, the inventory slots move across.
        copyAttachmentsOnDeath(old);
        if (keepEverything) for (int i = 0; i < getInventory().getContainerSize(); i++) getInventory().setItem(i, old.getInventory().getItem(i));
    }
}
