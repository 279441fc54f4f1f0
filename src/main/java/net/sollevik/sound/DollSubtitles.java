/*
 * Maps each of the doll's three default voice-line sounds to its subtitle text; get returns null
 * for any sound not in the table.
 */
package net.sollevik.sound;

import java.util.Map;

import net.minecraft.sounds.SoundEvent;

/** Subtitle text for the doll's voice lines. */
public class DollSubtitles {
    private static final Map<SoundEvent, String> LINES = Map.ofEntries(
            Map.entry(ModSounds.DOLL_DEFAULT_1, "..."),
            Map.entry(ModSounds.DOLL_DEFAULT_2, "I put a sheet up. They're sleeping."),
            Map.entry(ModSounds.DOLL_DEFAULT_3, "Life is a game. No reason to play politely."));

    public static String get(SoundEvent sound) {
        return LINES.get(sound);
    }
}
