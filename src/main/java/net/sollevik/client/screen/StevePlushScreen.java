/*
 * Shows a small centred panel with one text field for a player name and a Confirm button, and
 * sends the result to the server for the block position held by the menu. Each edit runs
 * onNameChanged, which enables Confirm only for an empty name or 1 to 16 letters, digits or
 * underscores. Clicking Confirm or pressing Enter runs confirmName, which checks the trimmed name
 * again, sends it in a payload and closes the screen. The field is registered as a plain widget
 * and drawn by extractRenderState after the other widgets.
 */
package net.sollevik.client.screen;

import java.util.regex.Pattern;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.sollevik.network.SetStevePlushNamePayload;
import net.sollevik.screen.StevePlushScreenHandler;

import org.lwjgl.glfw.GLFW;

public class StevePlushScreen extends AbstractContainerScreen<StevePlushScreenHandler> {

    /**
     * The {0,16} range accepts the empty string and matches the field's 16-character limit.
     */
    private static final Pattern VALID_USERNAME = Pattern.compile("^[a-zA-Z0-9_]{0,16}$");

    private static final int PANEL_WIDTH  = 180;
    private static final int PANEL_HEIGHT = 80;

    private EditBox nameField;
    private Button  confirmButton;

    public StevePlushScreen(StevePlushScreenHandler handler, Inventory inventory, Component title) {
        // Pass our panel size so AbstractContainerScreen knows the window dimensions
        super(handler, inventory, title, PANEL_WIDTH, PANEL_HEIGHT);
    }

    @Override
    protected void init() {
        super.init();

        // Integer division centres the panel; extractContents repeats the same calculation, so the
        // widgets and the background stay aligned.
        int cx = (this.width  - PANEL_WIDTH)  / 2;
        int cy = (this.height - PANEL_HEIGHT) / 2;

        nameField = new EditBox(this.font, cx + 10, cy + 25, 160, 20, Component.literal("Player Name"));
        nameField.setMaxLength(16);
        nameField.setHint(Component.literal("Enter player name..."));
        nameField.setResponder(this::onNameChanged);
        nameField.setFocused(true);
        this.addWidget(nameField);
        this.setInitialFocus(nameField);
        this.setFocused(nameField);

        confirmButton = Button.builder(Component.literal("Confirm"), button -> confirmName())
                .bounds(cx + 40, cy + 52, 100, 20)
                .build();
        // The button starts disabled and only changes when the field's responder runs.
        confirmButton.active = false;
        this.addRenderableWidget(confirmButton);
    }

    private void onNameChanged(String name) {
        // An empty name counts as valid, so clearing the field enables Confirm.
        confirmButton.active = name.isEmpty() || VALID_USERNAME.matcher(name).matches();
    }

    private void confirmName() {
        // The value is trimmed and validated again because it is read directly from the field; an
        // empty name is still sent.
        String name = nameField.getValue().trim();
        if (!name.isEmpty() && !VALID_USERNAME.matcher(name).matches()) return;
        ClientPlayNetworking.send(new SetStevePlushNamePayload(menu.getPos(), name));
        onClose();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        int keyCode = event.key();

        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { onClose(); return true; }

        // Enter does nothing here while Confirm is disabled and falls through to the field.
        if ((keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER) && confirmButton.active) {
            confirmName(); return true;
        }

        if (nameField.keyPressed(event)) return true;
        // Keys the field does not consume are still absorbed while it has focus, so they never
        // reach the container screen's default key handling.
        if (nameField.isActive() && nameField.isFocused() && keyCode != GLFW.GLFW_KEY_ESCAPE) return true;

        return super.keyPressed(event);
    }

    @Override
    public boolean isPauseScreen() { return false; }

    /**
     * Draws the panel background, outline and title.
     */
    public void extractContents(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        int x = (this.width  - PANEL_WIDTH)  / 2;
        int y = (this.height - PANEL_HEIGHT) / 2;
        ctx.fill(x, y, x + PANEL_WIDTH, y + PANEL_HEIGHT, 0xCC222222);
        ctx.outline(x, y, PANEL_WIDTH, PANEL_HEIGHT, 0xFF555555);
        ctx.centeredText(font, Component.literal("Steve Plush — Set Skin"), this.width / 2, y + 8, 0xFFFFFFFF);
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY, float delta) {
        // The name field was added with addWidget, not addRenderableWidget, so super does not draw
        // it and it must be drawn explicitly here.
        super.extractRenderState(ctx, mouseX, mouseY, delta);
        // Draw EditBox on top of all other widgets
        nameField.extractRenderState(ctx, mouseX, mouseY, delta);
    }
}
