// Stand-in for Minecraft's EditBox: a one-line text field; typing appends at the end, Backspace deletes the last character.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    @Nullable private Component hint;
    @Nullable private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) changeValue(value.substring(0, maxLength));
    }

    public void setHint(Component hint) { this.hint = hint; }
    public void setResponder(Consumer<String> responder) { this.responder = responder; }
    public String getValue() { return value; }

    /** Appends the character when focused, printable and under the max length. */
    @Override
    public boolean charTyped(CharacterEvent event) {
        int c = event.codepoint();
        if (!canConsumeInput() || c < 32 || c == 127 || c == 167) return false;
        // Characters always go at the end, since this stub has no cursor, unlike Minecraft, which
        // inserts at the cursor and replaces any selection.
        if (value.length() < maxLength) changeValue(value + Character.toString(c));
        return true;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Only Backspace is handled here; Minecraft's EditBox also handles Delete, arrow keys,
        // Home/End, selection and clipboard shortcuts.
        if (!canConsumeInput() || event.key() != GLFW.GLFW_KEY_BACKSPACE) return false;
        if (!value.isEmpty()) changeValue(value.substring(0, value.length() - 1));
        return true;
    }

    /** The box, then the text, or the hint while empty. */
    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        int x = getX(), y = getY();
        graphics.fill(x, y, x + width, y + height, 0xFF000000);
        graphics.outline(x, y, width, height, isFocused() ? 0xFFFFFFFF : 0xFFA0A0A0);
        int textY = y + (height - 8) / 2;
        if (!value.isEmpty()) graphics.text(font, value, x + 4, textY, 0xFFE0E0E0, true);
        else if (hint != null) graphics.text(font, hint, x + 4, textY, 0xFF707070, false);
    }

    private boolean canConsumeInput() { return isActive() && isFocused(); }

    private void changeValue(String newValue) {
        value = newValue;
        if (responder != null) responder.accept(newValue);
    }
}
