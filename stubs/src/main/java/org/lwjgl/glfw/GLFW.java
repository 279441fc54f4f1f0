// Stand-in for LWJGL's GLFW: the keyboard and mouse state, which the host sets instead of real devices.
package org.lwjgl.glfw;

import java.util.HashSet;
import java.util.Set;

public class GLFW {
    public static final int GLFW_RELEASE = 0;
    public static final int GLFW_PRESS = 1;
    public static final int GLFW_KEY_0 = 48;
    public static final int GLFW_KEY_9 = 57;
    public static final int GLFW_KEY_E = 69;
    public static final int GLFW_KEY_G = 71;
    public static final int GLFW_KEY_ESCAPE = 256;
    public static final int GLFW_KEY_ENTER = 257;
    public static final int GLFW_KEY_KP_ENTER = 335;
    public static final int GLFW_KEY_BACKSPACE = 259;
    public static final int GLFW_KEY_LEFT_SHIFT = 340;

    private static final Set<Integer> KEYS_DOWN = new HashSet<>();
    private static final Set<Integer> BUTTONS_DOWN = new HashSet<>();

    /**
     * Ignores the window handle and reads the set that setKeyDown fills, where GLFW queries the
     * given window.
     */
    public static int glfwGetKey(long window, int key) { return KEYS_DOWN.contains(key) ? GLFW_PRESS : GLFW_RELEASE; }

    public static int glfwGetMouseButton(long window, int button) { return BUTTONS_DOWN.contains(button) ? GLFW_PRESS : GLFW_RELEASE; }

    public static void setKeyDown(int key, boolean down) {
        if (down) KEYS_DOWN.add(key); else KEYS_DOWN.remove(key);
    }

    public static void setMouseButtonDown(int button, boolean down) {
        if (down) BUTTONS_DOWN.add(button); else BUTTONS_DOWN.remove(button);
    }
}
