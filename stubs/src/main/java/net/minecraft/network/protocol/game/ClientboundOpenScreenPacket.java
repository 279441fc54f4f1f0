// Stand-in for Minecraft's ClientboundOpenScreenPacket: opens a menu's screen, with the menu type's opening data.
package net.minecraft.network.protocol.game;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.inventory.MenuType;

public record ClientboundOpenScreenPacket(int containerId, MenuType<?> type, Component title, RegistryFriendlyByteBuf data)
        implements Packet<ClientGamePacketListener> {
    @Override public void handle(ClientGamePacketListener listener) { listener.handleOpenScreen(this); }

    @Override public String toString() { return "OpenScreen[#" + containerId + " \"" + title.getString() + "\"]"; }
}
