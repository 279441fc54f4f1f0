package net.sollevik.mixin.client;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Exposes {@code AbstractContainerScreen.topPos} so client-side code can
 * read the screen's top coordinate.
 */
@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    /**
     * Read-only view of the protected topPos field, for code outside the screen's class hierarchy.
     */
    @Accessor("topPos")
    int wots$getTopPos();
}
