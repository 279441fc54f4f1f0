// Stand-in for Minecraft's SoundEvent: the id of a sound the game can play.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
    public static SoundEvent createVariableRangeEvent(Identifier id) {
        return new SoundEvent(id);
    }

    @Override public String toString() { return location.toString(); }
}
