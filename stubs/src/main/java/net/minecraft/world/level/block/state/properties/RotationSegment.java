// Stand-in for Minecraft's RotationSegment: maps a yaw in degrees to one of 16 rotation steps.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.Mth;

public final class RotationSegment {
    private RotationSegment() {}

    /** Yaw 0 (looking south) gives 8, so the placed thing faces back at the player; each step is 22.5 degrees. */
    public static int convertToSegment(float yaw) {
        return Mth.floor((yaw + 180.0) / 22.5 + 0.5) & 15;
    }
}
