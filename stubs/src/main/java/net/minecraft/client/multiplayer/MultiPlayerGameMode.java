// Stand-in for Minecraft's MultiPlayerGameMode: the client's side of a player's actions; the host fills in the server side.
package net.minecraft.client.multiplayer;

import java.util.function.Consumer;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;

public class MultiPlayerGameMode {
    private final Consumer<int[]> serverClick;

    /** serverClick receives {containerId, slotId, button, clickType ordinal} for the server's copy of the menu. */
    public MultiPlayerGameMode(Consumer<int[]> serverClick) { this.serverClick = serverClick; }

    /** Clicks the slot in the client's menu, then sends the same click to the server. */
    public void handleInventoryMouseClick(int containerId, int slotId, int button, ClickType type, Player player) {
        if (player.containerMenu.containerId != containerId) return;
        player.containerMenu.clicked(slotId, button, type, player);
        serverClick.accept(new int[] {containerId, slotId, button, type.ordinal()});
    }
}
