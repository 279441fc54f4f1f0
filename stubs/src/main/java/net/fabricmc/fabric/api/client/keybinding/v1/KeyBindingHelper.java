// Stand-in for Fabric API's KeyBindingHelper: adds a mod key binding to the game's controls and tells the key a binding is bound to.
package net.fabricmc.fabric.api.client.keybinding.v1;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    private KeyBindingHelper() {}

    /**
     * Adds nothing to the game's options, unlike Fabric API; the binding is only returned.
     */
    public static KeyMapping registerKeyBinding(KeyMapping keyMapping) { return keyMapping; }

    public static InputConstants.Key getBoundKeyOf(KeyMapping keyMapping) { return keyMapping.boundKey(); }
}
