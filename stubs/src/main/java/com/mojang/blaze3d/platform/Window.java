// Stand-in for Minecraft's Window: a fixed 854x480 window at gui scale 2.
package com.mojang.blaze3d.platform;

public final class Window {
    public long handle() { return 1L; }
    public int getGuiScaledWidth() { return 427; }
    public int getGuiScaledHeight() { return 240; }
}
