package net.sollevik.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.sollevik.inventory.PlushieInventory;
import net.sollevik.inventory.PlushieSlot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * After the creative screen switches to the inventory tab, moves the slot
 * wrappers that target a {@link PlushieSlot} back to the plushie slot
 * positions, chosen by each plushie slot's {@code getContainerSlot()}.
 */
@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeInventoryTabSlotFixMixin {

    // TAIL: runs after the tab's slot list has been set up.
    @Inject(method = "selectTab", at = @At("TAIL"))
    private void wots$repositionPlushieSlots(CreativeModeTab tab, CallbackInfo ci) {
        // Only the inventory tab shows the plushie slots. Other tabs keep their own layout.
        if (tab.getType() != CreativeModeTab.Type.INVENTORY) return;
        AbstractContainerMenu menu = ((AbstractContainerScreen<?>) (Object) this).getMenu();

        for (Slot wrapper : menu.slots) {
            // Only wrapper slots expose a target. Plain slots are skipped.
            if (!(wrapper instanceof SlotWrapperAccessor accessor)) continue;
            Slot target = accessor.wots$getTarget();
            if (!(target instanceof PlushieSlot plushieSlot)) continue;

            int plushieIndex = plushieSlot.getContainerSlot();
            SlotAccessor wrapperAccessor = (SlotAccessor) wrapper;
            // These must match the positions in PlayerScreenHandlerMixin: the hat slot goes to y
            // 12, and any other index goes to y 30.
            wrapperAccessor.wots$setX(177);
            wrapperAccessor.wots$setY(plushieIndex == PlushieInventory.HAT_SLOT ? 12 : 30);
        }
    }
}
