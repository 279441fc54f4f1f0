package net.sollevik.client;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

import org.lwjgl.glfw.GLFW;

/**
 * Key bindings of the mod, shown under their own category in the controls screen.
 */
public final class ModKeybindings {
    /**
     * Static fields initialize in textual order, so CATEGORY must stay above THROW_PLUSH_KEY,
     * which uses it.
     */
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("wots", "wots"));

    /** Throws the plushie held in the main hand; G by default. */
    public static final KeyMapping THROW_PLUSH_KEY = KeyBindingHelper.registerKeyBinding(
            new KeyMapping("key.wots.throw_plush", GLFW.GLFW_KEY_G, CATEGORY));

    /**
     * Holds only static members; never instantiated.
     */
    private ModKeybindings() {}

    /**
     * Empty on purpose: calling it loads the class, which registers the key bindings above.
     */
    public static void register() {}
}
