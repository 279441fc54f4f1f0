/*
 * Runs end-to-end checks of placed plushies and plushie items through GameRun scripts. The tests
 * cover rotation and variant through placing, squeezing, breaking and picking, Gabriel's voice
 * lines, which plushies make a sound, the doll's HUD subtitle, item names and tooltips, eating
 * Gabriel, and the model, texture and render type used for blocks and held items. Each test reads
 * only the printed lines, so every asserted string must match the host's output exactly.
 */
package net.sollevik;

import static net.sollevik.GameRun.count;
import static net.sollevik.GameRun.has;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class PlacedPlushieTest {

    @Test
    void placeSqueezeBreakAndPickKeepTheVariant() throws Exception {
        // Alex faces north and places the DW Kris two blocks ahead. He then turns to yaw 90,
        // facing west, and places the Kris with the unknown variant NOPE two blocks west.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0",
                "give Alex wots:kris_plush 1 {Variant:\"KRIS_PLUSH_DW\"}", "give Alex wots:kris_plush 1 {Variant:\"NOPE\"}",
                "place Alex 0 64 -2", "look Alex 90 0", "select Alex 1", "place Alex -2 64 0", "tick",
                "use Alex 0 64 -2", "tick", "render", "gamemode Alex creative", "pick Alex -2 64 0",
                "gamemode Alex survival", "break Alex 0 64 -2", "print Alex");
        has(out, "BlockUpdatePacket", "wots:kris_plush[rotation=0]");
        // The block placed while facing west stores rotation 12, which renders as rotY=90.0 below;
        // the block placed facing north stores 0 and renders at 0.0.
        has(out, "BlockUpdatePacket", "wots:kris_plush[rotation=12]");
        has(out, "GeckoLibAnimTrigger", "controller/squeesh");
        has(out, "[render] block wots:kris_plush at [0, 64, -2]", "kris_dw.png", "rotY=0.0");
        // The unknown variant NOPE falls back to the base Kris texture, and picking that block in
        // creative gives the plain KRIS_PLUSH variant.
        has(out, "[render] block wots:kris_plush at [-2, 64, 0]", "textures/block/kris.png", "rotY=90.0");
        has(out, "picks 1 wots:kris_plush{Variant:\"KRIS_PLUSH\"}");
        // Only the broken DW block drops an item, and that item keeps its variant.
        assertEquals(1, count(out, "AddEntity[minecraft:item", "kris_plush"));
        has(out, "AddEntity[minecraft:item", "KRIS_PLUSH_DW");
        // The vanilla player menu has 46 slots, so 48 means two plushie slots have been added,
        // with one of them last.
        has(out, "inventory menu has 48 slots, the last PlushieSlot");
    }

    @Test
    void gabrielPlaysEveryLineOnceWaitingForEachToEnd() throws Exception {
        // The script has 47 lines: the seven opening lines, then twenty pairs of a 660-tick wait
        // and a squeeze at indexes 7 to 46.
        String[] script = new String[47];
        String[] start = {"join Alex 0 64 0 180 0", "give Alex wots:gabriel_plush 1", "place Alex 0 64 -2",
                "use Alex 0 64 -2", "use Alex 0 64 -2", "tick 25", "use Alex 0 64 -2"};
        System.arraycopy(start, 0, script, 0, start.length);
        for (int i = 0; i < 20; i++) {
            script[7 + 2 * i] = "tick 660";
            script[8 + 2 * i] = "use Alex 0 64 -2";
        }
        List<String> out = GameRun.run(script);
        List<String> lines = out.stream().filter(l -> l.startsWith("[to Alex] Sound[wots:gabe_line_")).collect(Collectors.toList());
        // The first twenty line sounds must all be different.
        assertEquals(20, lines.stream().limit(20).distinct().count(), "each line once before any repeats");
        // Worked trace: the first squeeze plays a line and the second falls inside the cooldown.
        // The third animates while the first line is still playing, and each of the twenty later
        // squeezes starts a new line. That gives 1 + 20 = 21 sounds and 22 animations.
        assertEquals(21, lines.size(), "no new line before the last one ended");
        assertEquals(22, count(out, "GeckoLibAnimTrigger"), "the second squeeze inside 20 ticks does nothing");
    }

    @Test
    void jNoiseAndNoSoundForSilentPlushies() throws Exception {
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:j_plush 1", "give Alex wots:caine_plush 1",
                "place Alex 0 64 -2", "select Alex 1", "place Alex 1 64 -2", "tick 20", "use Alex 0 64 -2", "use Alex 1 64 -2");
        has(out, "Sound[wots:j_noise blocks at (0.5, 64.5, -1.5)");
        // Only the J plushie makes a sound, yet both squeezes trigger the squeeze animation.
        assertEquals(1, count(out, "Sound[wots:"));
        assertEquals(2, count(out, "GeckoLibAnimTrigger"));
    }

    @Test
    void dollSubtitleFadesInAndOutOnTheHud() throws Exception {
        // Renders 2, 12 and 112 ticks after the squeeze sample the fade-in, the full subtitle and
        // the time after the subtitle has ended.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:doll_plush 1", "place Alex 0 64 -2",
                "tick 20", "use Alex 0 64 -2", "tick 2", "render", "tick 10", "render", "tick 100", "render",
                "break Alex 0 64 -2");
        // 13386820 is 0xCC4444. It shows up in the text colour with alpha 0x3F while fading in and
        // 0xFF at full strength.
        has(out, "Payload[SubtitlePayload[speaker=Doll", "color=13386820");
        has(out, "[gui] text \"Doll: \"", "#3FCC4444");
        has(out, "[gui] text \"Doll: \"", "#FFCC4444");
        // Behind the text is a black backing at half alpha.
        has(out, "[gui] fill", "#80000000");
        assertEquals(2, count(out, "[gui] text \"Doll: \""), "gone after its duration");
        // Breaking the plush stops the doll sound it was playing.
        has(out, "StopSoundPacket[name=wots:doll_default_");
    }

    @Test
    void itemNamesAndTooltips() throws Exception {
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:kris_plush 1 {Variant:\"KRIS_PLUSH_DW\"}",
                "give Alex wots:gangle_plush 1", "give Alex wots:gabriel_plush 1 {Variant:\"GABRIEL_PLUSH\"}",
                "print Alex", "select Alex 1", "print Alex", "select Alex 2", "print Alex");
        has(out, "holds \"Kris Plush (Dark World Kris)\"; tooltip: Kris Plush (Dark World Kris) | {#AAAAAA italic:Made by");
        has(out, "holds \"Gangle Plush\"; tooltip: Gangle Plush | {#AAAAAA italic:Made by plush_crafter}");
        // Gabriel's tooltip line replaces the Made by credit that the other plushies show.
        has(out, "holds \"Gabriel Plush\"; tooltip: Gabriel Plush | {#AAAAAA italic:He looks oddly edible.}");
    }

    @Test
    void eatingGabrielFeedsAndSometimesGivesEffects() throws Exception {
        // Eating at full hunger fails and keeps both plushies; at food 10, one plushie is eaten.
        List<String> one = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:gabriel_plush 2", "eat Alex",
                "food Alex 10", "eat Alex", "print Alex");
        has(one, "[host] Alex cannot eat 2 wots:gabriel_plush: FAIL");
        has(one, "inventory: 0: 1 wots:gabriel_plush");
        // One plushie raises food from 10 to 16.
        has(one, "food 16 saturation 14.6");
        // The script has 123 lines: join, giving 64 plushies, then 60 pairs of starving and eating
        // at indexes 2 to 121, then print.
        String[] script = new String[123];
        for (int i = 2; i < 122; i += 2) {
            script[i] = "food Alex 0";
            script[i + 1] = "eat Alex";
        }
        script[0] = "join Alex 0 64 0 180 0";
        script[1] = "give Alex wots:gabriel_plush 64";
        script[122] = "print Alex";
        List<String> out = GameRun.run(script);
        // Sixty meals give the random effects many chances to appear.
        has(out, "regeneration 100 ticks");
        has(out, "nausea 200 ticks");
    }

    @Test
    void rendersUseTheVariantModelAndRenderType() throws Exception {
        // Alex places one John Egbert plush and keeps the other in hand, then selects the sigma
        // and the maid N plush to render each as a held item.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:john_egbert_plush 2", "give Alex wots:sigma 1",
                "give Alex wots:n_plush 1 {Variant:\"N_PLUSH_MAID\"}", "place Alex 0 64 -2", "render",
                "select Alex 1", "render", "select Alex 2", "render");
        has(out, "[render] block wots:john_egbert_plush", "renderType=entity_cutout_cull");
        // The held item uses the same render type as the placed block.
        has(out, "[render] item wots:john_egbert_plush (first_person_right_hand)", "renderType=entity_cutout_cull");
        has(out, "[render] item wots:sigma", "model=wots:sigma texture=wots:textures/block/sigma.png");
        has(out, "[render] item wots:n_plush{Variant:\"N_PLUSH_MAID\"}", "texture=wots:textures/block/n_plush_maid.png");
    }
}
