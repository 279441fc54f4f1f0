/*
 * Paints the backdrop for the two plushie slots onto the survival inventory screen after the
 * vanilla background has been drawn. The slots themselves are added by PlayerScreenHandlerMixin.
 */
package net.sollevik.mixin.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.InventoryMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InventoryScreen.class)
public abstract class InventoryScreenMixin extends AbstractContainerScreen<InventoryMenu> {

    public InventoryScreenMixin(InventoryMenu handler, Inventory inventory, Component title) {
        super(handler, inventory, title);
    }

    /**
     * Draws a grey panel with an embossed border and two slot bevels for the
     * plushie slots, just right of the inventory background.
     */
    @Inject(method = "extractBackground", at = @At("TAIL"))
    private void wots$drawPlushieSlots(GuiGraphicsExtractor context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // With leftPos 100 and topPos 50, the panel spans x 276 to 297 and y 60 to 98.
        int px = this.leftPos + 176;
        int py = this.topPos + 10;
        int pw = 21;
        int ph = 38;

        context.fill(px, py, px + pw, py + ph, 0xFFC6C6C6);
        // There is a one-pixel white top edge and dark right and bottom edges, with no left edge
        // drawn.
        context.fill(px, py, px + pw, py + 1, 0xFFFFFFFF);
        context.fill(px + pw - 1, py, px + pw, py + ph, 0xFF555555);
        context.fill(px, py + ph - 1, px + pw, py + ph, 0xFF555555);

        // The offsets 177,12 and 177,30 must match the slot positions in PlayerScreenHandlerMixin
        // and CreativeInventoryTabSlotFixMixin.
        wots$drawSlotBevel(context, this.leftPos + 177, this.topPos + 12);
        wots$drawSlotBevel(context, this.leftPos + 177, this.topPos + 30);
    }

    @Unique
    private static void wots$drawSlotBevel(GuiGraphicsExtractor ctx, int ix, int iy) {
        // The bevel is an 18 by 18 frame one pixel outside the 16 by 16 slot at (ix, iy). Its top
        // and left edges are dark and its bottom and right edges are white, so the slot looks
        // sunken.
        int x = ix - 1;
        int y = iy - 1;
        ctx.fill(x, y, x + 18, y + 1, 0xFF373737);
        ctx.fill(x, y + 1, x + 1, y + 17, 0xFF373737);
        ctx.fill(x + 1, y + 17, x + 18, y + 18, 0xFFFFFFFF);
        ctx.fill(x + 17, y + 1, x + 18, y + 17, 0xFFFFFFFF);
    }
}
