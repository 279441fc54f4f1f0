// Stand-in for Minecraft's KeyEvent: one key press or release with its GLFW codes.
package net.minecraft.client.input;

import org.lwjgl.glfw.GLFW;

public record KeyEvent(int key, int scancode, int modifiers) {
    /** 0-9 for the number-row keys, else -1. */
    public int getDigit() { return key >= GLFW.GLFW_KEY_0 && key <= GLFW.GLFW_KEY_9 ? key - GLFW.GLFW_KEY_0 : -1; }

    public boolean isEscape() { return key == GLFW.GLFW_KEY_ESCAPE; }
}
