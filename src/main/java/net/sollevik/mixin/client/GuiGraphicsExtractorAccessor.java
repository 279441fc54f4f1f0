/*
 * Mixin accessor that reads the guiRenderState field of GuiGraphicsExtractor, letting mod code
 * reach the GUI render state.
 */
package net.sollevik.mixin.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.state.gui.GuiRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(GuiGraphicsExtractor.class)
public interface GuiGraphicsExtractorAccessor {
    @Accessor("guiRenderState")
    GuiRenderState wots$getGuiRenderState();
}
