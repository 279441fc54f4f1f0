/*
 * Exposes one slot of a player's PlushieInventory to a menu, looking the inventory up through the
 * player's attachment on every access instead of holding it. Reads, writes, removal and change
 * marks go to that inventory, stacks are capped at one item, and only items tagged as equippable
 * plushies may be placed.
 */
package net.sollevik.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.sollevik.util.ModTags;

/**
 * A Slot that reads/writes directly to a PlushieInventory attached to a player.
 */
public class PlushieSlot extends Slot {
    /**
     * Shared by every instance and sized two so that plushieIndex 0 or 1 is a valid index for the
     * base Slot; only the overridden methods reach the player's inventory.
     */
    private static final SimpleContainer DUMMY = new SimpleContainer(2);

    private final Player owner;
    private final int plushieIndex;

    public PlushieSlot(Player owner, int plushieIndex, int x, int y) {
        super(DUMMY, plushieIndex, x, y); // DUMMY just to satisfy super — item access goes through inv()
        this.owner = owner;
        this.plushieIndex = plushieIndex;
    }

    private PlushieInventory inv() {
        return PlushieInventory.get(owner);
    }

    @Override
    public ItemStack getItem() {
        return inv().getItem(plushieIndex);
    }

    @Override
    public void set(ItemStack stack) {
        inv().setItem(plushieIndex, stack);
        setChanged();
    }

    @Override
    public void setByPlayer(ItemStack stack) {
        inv().setItem(plushieIndex, stack);
    }

    @Override
    public ItemStack remove(int amount) {
        return inv().removeItem(plushieIndex, amount);
    }

    @Override
    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    @Override
    public int getMaxStackSize() {
        return 1;
    }

    @Override
    public int getMaxStackSize(ItemStack stack) {
        return 1;
    }

    @Override
    public void setChanged() {
        inv().setChanged();
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return stack.is(ModTags.Items.EQUIPPABLE_PLUSHIES);
    }
}
