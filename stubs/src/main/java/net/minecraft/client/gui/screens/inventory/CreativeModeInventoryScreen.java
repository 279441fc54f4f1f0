// Stand-in for Minecraft's CreativeModeInventoryScreen: tabs of items, one of which shows the player's inventory slots in the creative layout.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
    private static CreativeModeTab selectedTab = CreativeModeTabs.getDefaultTab();
    private final Player player;
    @Nullable private List<Slot> originalSlots;

    public CreativeModeInventoryScreen(LocalPlayer player) {
        super(new ItemPickerMenu(player), player.getInventory(), Component.empty(), 195, 136);
        this.player = player;
    }

    @Override
    protected void init() {
        super.init();
        selectTab(selectedTab);
    }

    /** For the host: selects the first tab of the given type. */
    public void selectTabByType(CreativeModeTab.Type type) {
        for (CreativeModeTab tab : CreativeModeTabs.allTabs()) {
            if (tab.getType() == type) {
                selectTab(tab);
                return;
            }
        }
    }

    /**
     * The inventory tab wraps every slot of the player's inventory menu: armour, main, hotbar and offhand
     * in the creative layout, everything else (crafting, extra slots) hidden at -2000. Other tabs show
     * the (empty) item grid again.
     */
    private void selectTab(CreativeModeTab tab) {
        selectedTab = tab;
        if (tab.getType() == CreativeModeTab.Type.INVENTORY) {
            if (originalSlots == null) originalSlots = new ArrayList<>(menu.slots);
            menu.slots.clear();
            List<Slot> source = player.inventoryMenu.slots;
            // Minecraft's screen also adds a delete slot to this tab; this stub adds none.
            for (int i = 0; i < source.size(); i++) {
                int x = -2000, y = -2000;
                if (i >= 5 && i < 9) {
                    x = 54 + (i - 5) / 2 * 54;
                    y = 6 + (i - 5) % 2 * 27;
                } else if (i >= 9 && i < 36) {
                    x = 9 + (i - 9) % 9 * 18;
                    y = 54 + (i - 9) / 9 * 18;
                } else if (i >= 36 && i < 45) {
                    x = 9 + (i - 36) * 18;
                    y = 112;
                } else if (i == 45) {
                    x = 35;
                    y = 20;
                }
                menu.slots.add(new SlotWrapper(source.get(i), i, x, y));
            }
        } else if (originalSlots != null) {
            menu.slots.clear();
            menu.slots.addAll(originalSlots);
            originalSlots = null;
        }
    }

    /** The creative item grid; item tabs are not filled in this stand-in, so it has no slots. */
    public static class ItemPickerMenu extends AbstractContainerMenu {
        public ItemPickerMenu(Player player) { super(null, 0); }

        @Override public ItemStack quickMoveStack(Player player, int index) { return ItemStack.EMPTY; }
        @Override public boolean stillValid(Player player) { return true; }
    }

    /** Shows a slot of another menu at another place, passing everything else to it. */
    private static class SlotWrapper extends Slot {
        private final Slot target;

        SlotWrapper(Slot target, int index, int x, int y) {
            super(target.container, index, x, y);
            this.target = target;
            this.index = index;
        }

        @Override public ItemStack getItem() { return target.getItem(); }
        @Override public void set(ItemStack stack) { target.set(stack); }
        @Override public void setByPlayer(ItemStack stack) { target.setByPlayer(stack); }
        @Override public ItemStack remove(int amount) { return target.remove(amount); }
        @Override public boolean mayPlace(ItemStack stack) { return target.mayPlace(stack); }
        @Override public boolean mayPickup(Player player) { return target.mayPickup(player); }
        @Override public int getMaxStackSize() { return target.getMaxStackSize(); }
        @Override public int getMaxStackSize(ItemStack stack) { return target.getMaxStackSize(stack); }
        @Override public int getContainerSlot() { return target.getContainerSlot(); }
        @Override public void setChanged() { target.setChanged(); }
        @Override public boolean isActive() { return target.isActive(); }
    }
}
