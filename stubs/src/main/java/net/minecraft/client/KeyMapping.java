// Stand-in for Minecraft's KeyMapping: a named key binding, bound to its default key until rebound, counting the presses not yet consumed.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();

    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;
    private int clickCount;
    private boolean isDown;

    /** The category only groups bindings in the controls menu, which this stand-in does not have. */
    public KeyMapping(String name, int defaultKeyCode, Category category) {
        this.defaultKey = InputConstants.Type.KEYSYM.getOrCreate(defaultKeyCode);
        this.key = defaultKey;
        ALL.put(name, this);
    }

    public InputConstants.Key getDefaultKey() { return defaultKey; }

    /** The controls screen binds a mapping to another key. */
    public void setKey(InputConstants.Key key) { this.key = key; }

    /** The key it is bound to now, which Fabric API's KeyBindingHelper reads through an accessor. */
    public InputConstants.Key boundKey() { return key; }

    public boolean matches(KeyEvent event) { return isBoundTo(event.key()); }

    /** True once for every press not yet consumed. */
    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** A key press: every mapping bound to the key gets one click and is down. */
    public static void click(int keyCode) {
        for (KeyMapping m : ALL.values()) {
            if (m.isBoundTo(keyCode)) {
                m.clickCount++;
                m.isDown = true;
            }
        }
    }

    public static void release(int keyCode) {
        for (KeyMapping m : ALL.values()) if (m.isBoundTo(keyCode)) m.isDown = false;
    }

    private boolean isBoundTo(int keyCode) {
        return key.getType() == InputConstants.Type.KEYSYM && key.getValue() == keyCode;
    }

    public record Category(Identifier id) {
        public static final Category MOVEMENT = register(Identifier.withDefaultNamespace("movement"));
        public static final Category INVENTORY = register(Identifier.withDefaultNamespace("inventory"));

        public static Category register(Identifier id) { return new Category(id); }
    }
}
