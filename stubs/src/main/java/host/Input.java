// Part of the stand-in host: the client's keyboard, mouse, screens and frames, as the game turns device input into calls.
package host;

import java.util.Locale;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.state.gui.GuiRenderState;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTab;

import org.lwjgl.glfw.GLFW;

final class Input {
    private static final Map<String, Integer> KEYS = Map.of("SHIFT", GLFW.GLFW_KEY_LEFT_SHIFT, "ESCAPE", GLFW.GLFW_KEY_ESCAPE,
            "ENTER", GLFW.GLFW_KEY_ENTER, "BACKSPACE", GLFW.GLFW_KEY_BACKSPACE);

    private final Session session;
    private int mouseX, mouseY;

    Input(Session session) { this.session = session; }

    private Minecraft mc() { return session.minecraft; }

    void perform(String[] a, String line) {
        switch (a[0]) {
            case "key" -> key(a[1].equals("press"), keyCode(a[2]));
            case "bind" -> {
                if (!a[1].equals("sneak")) throw new IllegalArgumentException("unknown key binding " + a[1]);
                mc().options.keyShift.setKey(InputConstants.Type.KEYSYM.getOrCreate(keyCode(a[2])));
            }
            // Only character events are sent. Typing on a real keyboard also gives the screen a
            // key press and a key release for each key, and screens here never see those.
            case "type" -> line.substring(line.indexOf(' ') + 1).codePoints().forEach(c -> screen().charTyped(new CharacterEvent(c, 0)));
            case "mouse" -> mouse(a);
            case "inventory" -> mc().setScreen(mc().player.isCreative()
                    ? new CreativeModeInventoryScreen(mc().player) : new InventoryScreen(mc().player));
            case "tab" -> ((CreativeModeInventoryScreen) screen()).selectTabByType(CreativeModeTab.Type.valueOf(a[1].toUpperCase(Locale.ROOT)));
            case "slot" -> mc().gameMode.handleInventoryMouseClick(mc().player.containerMenu.containerId, Integer.parseInt(a[1]),
                    a.length > 2 ? Integer.parseInt(a[2]) : 0, ClickType.PICKUP, mc().player);
            default -> throw new IllegalArgumentException("unknown action " + a[0]);
        }
    }

    private Screen screen() {
        if (mc().screen == null) throw new IllegalStateException("no screen is open");
        return mc().screen;
    }

    /** Letters and digits by themselves, else SHIFT, ESCAPE, ENTER, BACKSPACE. */
    private static int keyCode(String name) {
        Integer named = KEYS.get(name.toUpperCase(Locale.ROOT));
        if (named != null) return named;
        if (name.length() == 1) return Character.toUpperCase(name.charAt(0));
        throw new IllegalArgumentException("unknown key " + name);
    }

    /** With a screen open, keys go to the screen; otherwise they click key bindings (the inventory key opens the inventory). */
    private void key(boolean down, int code) {
        GLFW.setKeyDown(code, down);
        KeyEvent event = new KeyEvent(code, 0, 0);
        if (mc().options.keyShift.matches(event) && session.localPlayer != null) sneak(session.localPlayer, down);
        if (!down) {
            if (mc().screen != null) mc().screen.keyReleased(event);
            KeyMapping.release(code);
        } else if (mc().screen != null) {
            mc().screen.keyPressed(event);
        } else {
            KeyMapping.click(code);
            // The game opens the inventory in its next tick, when it consumes the key mapping's
            // clicks. Here it opens at once, during the press itself.
            if (mc().options.keyInventory.matches(event)) perform(new String[] {"inventory"}, "inventory");
        }
    }

    void sneak(ServerPlayer p, boolean on) {
        p.setShiftKeyDown(on);
        if (p == session.localPlayer && mc().player != null) {
            mc().player.setShiftKeyDown(on);
            GLFW.setKeyDown(KeyBindingHelper.getBoundKeyOf(mc().options.keyShift).getValue(), on);
        }
    }

    private void mouse(String[] a) {
        mouseX = Integer.parseInt(a[2]);
        mouseY = Integer.parseInt(a[3]);
        switch (a[1]) {
            case "move" -> screen().mouseMoved(mouseX, mouseY);
            case "click" -> {
                int button = a.length > 4 ? Integer.parseInt(a[4]) : 0;
                GLFW.setMouseButtonDown(button, true);
                // The double-click flag is always false here. The game's mouse handler passes true
                // when a second click comes soon after the first, so screen logic for double
                // clicks never runs here.
                screen().mouseClicked(new MouseButtonEvent(mouseX, mouseY, button), false);
                GLFW.setMouseButtonDown(button, false);
                if (mc().screen != null) mc().screen.mouseReleased(new MouseButtonEvent(mouseX, mouseY, button));
            }
            case "scroll" -> screen().mouseScrolled(mouseX, mouseY, 0, Double.parseDouble(a[4]));
            default -> throw new IllegalArgumentException("unknown mouse action " + a[1]);
        }
    }

    /** One frame: the world, then the HUD, then the open screen, with what each draws printed. */
    void render() {
        Trace.line("[frame] game time " + mc().level.getGameTime() + (mc().screen == null ? "" : ", screen " + mc().screen.getClass().getSimpleName()));
        float partialTick = mc().getDeltaTracker().getGameTimeDeltaPartialTick(false);
        new LevelRenderer(mc().getItemModelResolver()).renderLevel(mc().level, mc().player, partialTick);
        GuiRenderState state = new GuiRenderState();
        GuiGraphicsExtractor ctx = new GuiGraphicsExtractor(state, mc().getWindow().getGuiScaledWidth(), mc().getWindow().getGuiScaledHeight(), mouseX, mouseY);
        HudElementRegistry.renderAll(ctx, mc().getDeltaTracker());
        if (mc().screen != null) mc().screen.extractRenderState(ctx, mouseX, mouseY, partialTick);
        for (String line : state.describe()) Trace.line("[gui] " + line);
    }
}
