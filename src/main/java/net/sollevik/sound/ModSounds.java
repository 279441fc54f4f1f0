/*
 * Registers each sound event of the mod in the game's sound event registry, under the wots
 * namespace, as soon as the class is initialised, and keeps each result in a constant for other
 * code to play. The static fields run in declaration order, and each one goes through the private
 * register helper. The empty public register only forces that initialisation, so it has to be
 * called during mod start-up, while the registry still accepts new entries.
 */
package net.sollevik.sound;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

/**
 * Sound events of the mod, registered as wots:&lt;name in lower case&gt; when the class loads.
 */
public final class ModSounds {
    public static final SoundEvent COLLECTION_DISCOVER = register("collection_discover");
    public static final SoundEvent GIFT_SEND = register("gift_send");
    public static final SoundEvent GIFT_DENY = register("gift_deny");
    public static final SoundEvent PLUSH_THUD = register("plush_thud");
    public static final SoundEvent J_NOISE = register("j_noise");
    /**
     * There are three default doll sounds. The doll test only checks that a sound whose name
     * starts with doll_default_ is stopped when the plushie breaks.
     */
    public static final SoundEvent DOLL_DEFAULT_1 = register("doll_default_1");
    public static final SoundEvent DOLL_DEFAULT_2 = register("doll_default_2");
    public static final SoundEvent DOLL_DEFAULT_3 = register("doll_default_3");
    /**
     * The twenty Gabriel lines, gabe_line_1 to gabe_line_20, form one pool; the placed plushie
     * test expects all twenty to play once each before any of them repeats.
     */
    public static final SoundEvent GABE_LINE_1 = register("gabe_line_1");
    public static final SoundEvent GABE_LINE_2 = register("gabe_line_2");
    public static final SoundEvent GABE_LINE_3 = register("gabe_line_3");
    public static final SoundEvent GABE_LINE_4 = register("gabe_line_4");
    public static final SoundEvent GABE_LINE_5 = register("gabe_line_5");
    public static final SoundEvent GABE_LINE_6 = register("gabe_line_6");
    public static final SoundEvent GABE_LINE_7 = register("gabe_line_7");
    public static final SoundEvent GABE_LINE_8 = register("gabe_line_8");
    public static final SoundEvent GABE_LINE_9 = register("gabe_line_9");
    public static final SoundEvent GABE_LINE_10 = register("gabe_line_10");
    public static final SoundEvent GABE_LINE_11 = register("gabe_line_11");
    public static final SoundEvent GABE_LINE_12 = register("gabe_line_12");
    public static final SoundEvent GABE_LINE_13 = register("gabe_line_13");
    public static final SoundEvent GABE_LINE_14 = register("gabe_line_14");
    public static final SoundEvent GABE_LINE_15 = register("gabe_line_15");
    public static final SoundEvent GABE_LINE_16 = register("gabe_line_16");
    public static final SoundEvent GABE_LINE_17 = register("gabe_line_17");
    public static final SoundEvent GABE_LINE_18 = register("gabe_line_18");
    public static final SoundEvent GABE_LINE_19 = register("gabe_line_19");
    public static final SoundEvent GABE_LINE_20 = register("gabe_line_20");

    private ModSounds() {}

    /**
     * Builds the identifier once and uses it both as the registry key and as the sound's location.
     * A variable-range event has no fixed hearing distance: how far it carries follows the volume
     * it is played at.
     */
    private static SoundEvent register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("wots", name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Empty on purpose: calling it loads the class, which registers the sounds above.
     */
    public static void register() {}
}
