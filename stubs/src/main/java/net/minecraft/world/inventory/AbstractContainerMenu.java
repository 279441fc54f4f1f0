// Stand-in for Minecraft's AbstractContainerMenu: slots a player moves items between, with the stack on the cursor.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    @Nullable private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
    public ItemStack getCarried() { return carried; }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** A click on a slot: button 0 picks up or puts down everything, button 1 half or one. */
    public void clicked(int slotId, int button, ClickType type, Player player) {
        // Shift-click calls quickMoveStack once here, while Minecraft repeats it as long as the
        // slot still holds the same item.
        if (type == ClickType.QUICK_MOVE) {
            quickMoveStack(player, slotId);
            return;
        }
        // A click outside the window (slot -999) throws here from the list lookup, while Minecraft
        // drops the carried stack.
        Slot slot = getSlot(slotId);
        ItemStack inSlot = slot.getItem();
        if (carried.isEmpty()) {
            if (!inSlot.isEmpty() && slot.mayPickup(player)) {
                carried = slot.remove(button == 0 ? inSlot.getCount() : (inSlot.getCount() + 1) / 2);
            }
        } else if (slot.mayPlace(carried)) {
            if (inSlot.isEmpty()) {
                int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried));
                slot.setByPlayer(carried.split(n));
            } else if (ItemStack.isSameItemSameComponents(inSlot, carried)) {
                int n = Math.min(button == 0 ? carried.getCount() : 1, slot.getMaxStackSize(carried) - inSlot.getCount());
                if (n > 0) {
                    inSlot.grow(n);
                    carried.shrink(n);
                    slot.setChanged();
                }
            } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                ItemStack taken = slot.remove(inSlot.getCount());
                slot.setByPlayer(carried);
                carried = taken;
            }
        }
        if (carried.isEmpty()) carried = ItemStack.EMPTY;
    }

    /** Closing the menu puts the carried stack back into the inventory. */
    public void removed(Player player) {
        if (!carried.isEmpty()) player.getInventory().add(carried);
        carried = ItemStack.EMPTY;
    }
}
