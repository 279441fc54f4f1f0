// Stand-in for Minecraft's SimpleContainer: a plain list of slots.
package net.minecraft.world;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final ItemStack[] items;

    public SimpleContainer(int size) {
        items = new ItemStack[size];
        Arrays.fill(items, ItemStack.EMPTY);
    }

    @Override public int getContainerSize() { return items.length; }
    @Override public ItemStack getItem(int slot) { return slot >= 0 && slot < items.length ? items[slot] : ItemStack.EMPTY; }

    /** Stores the stack, cut down to what the container allows per slot. */
    @Override public void setItem(int slot, ItemStack stack) {
        if (stack.getCount() > getMaxStackSize()) stack.setCount(getMaxStackSize());
        items[slot] = stack;
        setChanged();
    }

    @Override public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = items[slot].isEmpty() || amount <= 0 ? ItemStack.EMPTY : items[slot].split(amount);
        if (items[slot].isEmpty()) items[slot] = ItemStack.EMPTY;
        if (!taken.isEmpty()) setChanged();
        return taken;
    }

    /**
     * This does nothing here. Minecraft's SimpleContainer notifies its registered listeners.
     */
    @Override public void setChanged() {}

    @Override public String toString() { return Arrays.toString(items); }
}
