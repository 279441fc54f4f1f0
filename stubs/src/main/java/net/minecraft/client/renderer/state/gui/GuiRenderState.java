// Stand-in for Minecraft's GuiRenderState: one frame's GUI elements in draw order, described as text instead of drawn.
package net.minecraft.client.renderer.state.gui;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fc;

public class GuiRenderState {
    /**
     * Every element goes into one list in call order, with no strata, layers or scissor stack,
     * whereas Minecraft's GUI state groups elements into strata and layers before drawing; overlap
     * here follows only the order of the add calls.
     */
    private final List<Object> elements = new ArrayList<>();

    public void addGuiElement(GuiElementRenderState element) { elements.add(element); }

    public void addFill(int x1, int y1, int x2, int y2, int argb) { elements.add(new Fill(x1, y1, x2, y2, argb)); }

    public void addText(String text, int x, int y, int argb, boolean shadow) { elements.add(new Text(text, x, y, argb, shadow)); }

    public void addItem(ItemStack stack, int x, int y) { elements.add(new ItemIcon(stack, x, y)); }

    public void addBlit(Identifier texture, int x, int y, int width, int height) { elements.add(new Blit(texture, x, y, width, height)); }

    public void addTooltip(List<String> lines, int x, int y) { elements.add(new Tooltip(lines, x, y)); }

    /** One line per element in draw order. */
    public List<String> describe() {
        List<String> out = new ArrayList<>();
        for (Object e : elements) out.add(e instanceof GuiElementRenderState custom ? describeCustom(custom) : e.toString());
        return out;
    }

    /** E.g. "SectorRenderState bounds [180,86 66x66] 72 vertices colours #AAFF0000". */
    private static String describeCustom(GuiElementRenderState element) {
        // Vertices are built only to count them and gather their colours; the pipeline, texture
        // setup and scissor area are never read, and nothing is drawn.
        VertexCounter counter = new VertexCounter();
        element.buildVertices(counter);
        ScreenRectangle b = element.bounds();
        String bounds = b == null ? "none" : "[" + b.left() + "," + b.top() + " " + b.width() + "x" + b.height() + "]";
        String colours = counter.colours.stream().map(GuiRenderState::hex).collect(Collectors.joining(","));
        return element.getClass().getSimpleName() + " bounds " + bounds + " " + counter.vertices + " vertices colours " + colours;
    }

    private static String hex(int argb) { return String.format("#%08X", argb); }

    private static final class VertexCounter implements VertexConsumer {
        private int vertices;
        private final Set<Integer> colours = new LinkedHashSet<>();

        @Override public VertexConsumer addVertexWith2DPose(Matrix3x2fc pose, float x, float y) {
            vertices++;
            return this;
        }

        @Override public VertexConsumer setColor(int argb) {
            colours.add(argb);
            return this;
        }
    }

    private record Fill(int x1, int y1, int x2, int y2, int argb) {
        @Override public String toString() { return "fill [" + x1 + "," + y1 + " -> " + x2 + "," + y2 + "] " + hex(argb); }
    }

    private record Text(String text, int x, int y, int argb, boolean shadow) {
        @Override public String toString() { return "text \"" + text + "\" at " + x + "," + y + " " + hex(argb) + (shadow ? " shadow" : ""); }
    }

    private record ItemIcon(ItemStack stack, int x, int y) {
        @Override public String toString() {
            return "item " + BuiltInRegistries.ITEM.getKey(stack.getItem()) + " x" + stack.getCount() + " at " + x + "," + y;
        }
    }

    private record Blit(Identifier texture, int x, int y, int width, int height) {
        @Override public String toString() { return "blit " + texture + " at " + x + "," + y + " " + width + "x" + height; }
    }

    private record Tooltip(List<String> lines, int x, int y) {
        @Override public String toString() {
            return "tooltip at " + x + "," + y + ": " + lines.stream().map(l -> "\"" + l + "\"").collect(Collectors.joining(" | "));
        }
    }
}
