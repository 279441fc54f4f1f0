package net.sollevik.mixin;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.sollevik.inventory.PlushieInventory;
import net.sollevik.inventory.PlushieSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Adds the two plushie slots to the player's inventory menu, after the
 * vanilla slots have been registered in the {@code InventoryMenu}
 * constructor.
 */
@Mixin(InventoryMenu.class)
public abstract class PlayerScreenHandlerMixin extends AbstractContainerMenu {

    protected PlayerScreenHandlerMixin(MenuType<?> type, int syncId) {
        super(type, syncId);
    }

    /**
     * This runs at TAIL, so the plushie slots are appended after every vanilla slot and the
     * vanilla slot indices stay unchanged.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void wots$addPlushieSlots(Inventory inventory, boolean onServer, Player owner, CallbackInfo ci) {
        // The coordinates 177, 12 and 177, 30 must match the bevels drawn by InventoryScreenMixin
        // and the positions set by CreativeInventoryTabSlotFixMixin.
        this.addSlot(new PlushieSlot(owner, PlushieInventory.HAT_SLOT, 177, 12));
        this.addSlot(new PlushieSlot(owner, PlushieInventory.BACK_SLOT, 177, 30));
    }
}
