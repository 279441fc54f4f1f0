// Stand-in for Minecraft's GuiGraphicsExtractor: the GUI drawing calls of a frame, each recorded into the GuiRenderState.
package net.minecraft.client.gui;

import java.util.List;
import java.util.Optional;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    private final GuiRenderState guiRenderState;
    private final int guiWidth;
    private final int guiHeight;

    /** The mouse position is what the real game uses for hover effects; nothing here needs it. */
    public GuiGraphicsExtractor(GuiRenderState state, int guiWidth, int guiHeight, int mouseX, int mouseY) {
        this.guiRenderState = state;
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
    }

    public int guiWidth() { return guiWidth; }
    public int guiHeight() { return guiHeight; }

    /** A solid rectangle; the corners may come in any order. */
    public void fill(int x1, int y1, int x2, int y2, int argb) {
        guiRenderState.addFill(Math.min(x1, x2), Math.min(y1, y2), Math.max(x1, x2), Math.max(y1, y2), argb);
    }

    /** A one-pixel frame of w x h: top, bottom, left and right edges. */
    public void outline(int x, int y, int w, int h, int argb) {
        fill(x, y, x + w, y + 1, argb);
        fill(x, y + h - 1, x + w, y + h, argb);
        fill(x, y + 1, x + 1, y + h - 1, argb);
        fill(x + w - 1, y + 1, x + w, y + h - 1, argb);
    }

    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        guiRenderState.addText(text, x, y, argb, shadow);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int argb, boolean shadow) {
        guiRenderState.addText(text.text(), x, y, argb, shadow);
    }

    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) {
        guiRenderState.addText(text.getString(), x, y, argb, shadow);
    }

    public void centeredText(Font font, Component text, int centerX, int y, int argb) {
        text(font, text, centerX - font.width(text) / 2, y, argb, true);
    }

    public void item(ItemStack stack, int x, int y) {
        if (!stack.isEmpty()) guiRenderState.addItem(stack, x, y);
    }

    /** A width x height region of a texture; here only which texture and where. */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        guiRenderState.addBlit(texture, x, y, width, height);
    }

    public void setTooltipForNextFrame(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y) {
        // The image is dropped, unlike the game, which draws it with the lines.
        guiRenderState.addTooltip(lines.stream().map(Component::getString).toList(), x, y);
    }
}
