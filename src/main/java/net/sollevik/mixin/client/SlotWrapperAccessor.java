package net.sollevik.mixin.client;

import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes the slot that a creative inventory slot wrapper stands for.
 */
@Mixin(targets = "net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen$SlotWrapper")
public interface SlotWrapperAccessor {
    /**
     * The string must match the wrapper's field name; the wots$ prefix keeps this method apart
     * from other accessor names on the same class.
     */
    @Accessor("target")
    Slot wots$getTarget();
}
