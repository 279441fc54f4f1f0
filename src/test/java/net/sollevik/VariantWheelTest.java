/*
 * Runs scripted game sessions through GameRun and asserts on the trace lines that each run
 * returns. The scripts cover joins, placing plushies, key and mouse input, ticks, and save and
 * load. The tests check the variant wheel screen: when a sneak-use opens it, how a locked sector
 * is drawn and refused, which inputs close it, how a choice reaches the server and other players,
 * hidden-variant discovery, and the client settings file. Runs given a directory keep their files
 * there, so a test can prepare or read the config.
 */
package net.sollevik;

import static net.sollevik.GameRun.count;
import static net.sollevik.GameRun.has;
import static net.sollevik.GameRun.hasNo;
import static net.sollevik.GameRun.with;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class VariantWheelTest {
    /** Bob places a Kris plush, so its Dark World variant is discovered by Bob but not by Alex. */
    private static final String[] KRIS_BY_BOB = {"join Alex 0 64 0 180 0", "join Bob 3 64 0", "give Bob wots:kris_plush 1",
            "place Bob 0 64 -2", "key press SHIFT", "use Alex 0 64 -2", "tick 5"};

    @Test
    void sneakUseOpensTheWheelOnlyForSeveralVariants() throws Exception {
        // Both plushies are used while SHIFT is held, yet exactly one wheel may open; the Caine
        // plush use is expected to go through as an ordinary empty-handed use that succeeds on
        // both sides.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:caine_plush 1", "place Alex 0 64 -2",
                "key press SHIFT", "use Alex 0 64 -2", "give Alex wots:lizzy_plush 1", "place Alex 1 64 -2", "use Alex 1 64 -2");
        assertEquals(1, count(out, "[screen] opened VariantWheelScreen"));
        has(out, "uses empty on wots:caine_plush", "client SUCCESS, server SUCCESS");
        // indexOf gives -1 when the request was never sent, and the request > 0 check rejects
        // that; the reply must be the fourth line after the request and list LIZZY_PLUSH_ unlocks.
        int request = out.indexOf("[to server] Payload[RequestUnlockSyncPayload[]]");
        assertTrue(request > 0 && out.get(request + 4).contains("SyncVariantUnlocksPayload[unlocks=[LIZZY_PLUSH_"), "answered");
    }

    @Test
    void lockedSectorIsGreyedHintedAndDenied() throws Exception {
        // Bob placed the Kris plush, so its Dark World sector is locked for Alex. The cursor tries
        // that sector at 213,170 and presses key 2, then moves to 213,120 and scrolls, and key 1
        // finally picks the default.
        List<String> out = GameRun.run(with(KRIS_BY_BOB, "mouse move 213 170", "render", "mouse click 213 170", "key press 2",
                "mouse move 213 120", "render", "mouse scroll 213 120 -1", "render", "key press 1", "tick 5"));
        has(out, "SectorRenderState", "colours #55594472");
        has(out, "[gui] tooltip at 213,170: \"A door opens where the Kris plush sits.\"");
        // Exactly two refusal notes are expected, one each for the click on the locked sector and
        // the press of key 2.
        assertEquals(2, count(out, "[client] sound minecraft:block.note_block.bass"));
        has(out, "[gui] text \"Dark World Kris\" at 168,107");
        has(out, "[gui] text \"Default\" at 192,107");
        has(out, "[to server] Payload[SetVariantPayload[pos=[0, 64, -2], variantName=KRIS_PLUSH]]");
        hasNo(out, "VariantChangeParticlePayload");
        has(out, "[screen] closed");
    }

    @Test
    void escapeInventoryKeyAndShiftReleaseClose() throws Exception {
        // Each closing input gets a fresh game; the cursor rests on a sector first, so a close
        // that also chose would show as a SetVariantPayload.
        for (String close : new String[] {"key press ESCAPE", "key press E", "key release SHIFT"}) {
            List<String> out = GameRun.run(with(KRIS_BY_BOB, "mouse move 213 120", close, "tick 5"));
            has(out, "[screen] closed");
            hasNo(out, "SetVariantPayload");
        }
        List<String> rebound = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:lizzy_plush 1", "place Alex 0 64 -2",
                "bind sneak Z", "key press Z", "use Alex 0 64 -2", "tick 5", "render", "key release Z", "tick 20");
        has(rebound, "[frame] game time 5, screen VariantWheelScreen");
        // A missing close line makes indexOf return -1, which also fails this order check.
        assertTrue(rebound.indexOf("> key release Z") < rebound.indexOf("[screen] closed"), "open while the bound sneak key is held");
    }

    @Test
    void choosingAVariantChangesThePlushieForEveryone() throws Exception {
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "join Bob 3 64 0", "give Alex wots:lizzy_plush 1",
                "place Alex 0 64 -2", "key press SHIFT", "use Alex 0 64 -2", "key press 2", "tick 5", "render");
        has(out, "[to Alex] ClientboundBlockEntityDataPacket[pos=[0, 64, -2]", "Variant:\"LIZZY_PLUSH_SMIRK\"");
        // 13657759 is 0xD0669F (208·65536 + 102·256 + 159), the colour of the dust particles
        // counted next.
        has(out, "[to Bob] Payload[VariantChangeParticlePayload[pos=[0, 64, -2], color=13657759]]");
        assertEquals(12, count(out, "[client] particle dust #D0669F"));
        has(out, "[render] block wots:lizzy_plush", "lizzy_plush_smirk.png");
    }

    @Test
    void aPlayerOutOfReachChangesNothing() throws Exception {
        // The teleport leaves Alex 11 blocks from the plush at z = -2; the client still sends the
        // choice, but the server must store nothing.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:lizzy_plush 1", "place Alex 0 64 -2",
                "key press SHIFT", "use Alex 0 64 -2", "tp Alex 0 64 9", "key press 2", "tick 5");
        has(out, "[to server] Payload[SetVariantPayload[pos=[0, 64, -2], variantName=LIZZY_PLUSH_SMIRK]]");
        hasNo(out, "Variant:\"LIZZY_PLUSH_SMIRK\"");
    }

    @Test
    void placingDiscoversHiddenVariantsWhichSurviveALoad() throws Exception {
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "join Bob 3 64 0", "give Alex wots:n_plush 1",
                "place Alex 0 64 -2", "save", "load");
        has(out, "[to Alex] Chat[{#FFAA00:✦ }{#FFFFFF:Alex}{#AAAAAA: discovered }{#FF55FF:[Maid]}");
        has(out, "[to Bob] Chat[", "Alex}{#AAAAAA: discovered }");
        has(out, "[to Bob] SoundEntity[wots:collection_discover");
        assertEquals(2, count(out, "[to Alex] Payload[SyncVariantUnlocksPayload[unlocks=[N_PLUSH_MAID]]]"), "after placing and after the load");
        // Bob's syncs carry an empty list, so the discovery belongs only to the player who placed
        // the plush.
        assertEquals(2, count(out, "[to Bob] Payload[SyncVariantUnlocksPayload[unlocks=[]]]"));
    }

    @Test
    void clientSettingsAreWrittenReadAndRecovered() throws Exception {
        String[] open = {"join Alex 0 64 0 180 0", "give Alex wots:lizzy_plush 1", "place Alex 0 64 -2", "key press SHIFT",
                "use Alex 0 64 -2", "key press ESCAPE"};
        Path fresh = Files.createTempDirectory("wots-game");
        has(GameRun.run(fresh, open), "[client] sound minecraft:ui.loom.take_result");
        String written = Files.readString(fresh.resolve("config/wots-client.json"));
        assertTrue(written.contains("\"reduceMotion\": false") && written.contains("\"uiSounds\": true"), written);

        Path edited = Files.createTempDirectory("wots-game");
        Files.createDirectories(edited.resolve("config"));
        Files.writeString(edited.resolve("config/wots-client.json"), "{\"reduceMotion\": true, \"uiSounds\": false}");
        List<String> out = GameRun.run(edited, open);
        hasNo(out, "[client] sound");
        // With reduceMotion on, the close must be the very next trace line after the Escape echo.
        assertEquals(out.indexOf("> key press ESCAPE") + 1, out.indexOf("[screen] closed"), "closed at once, without a fade");

        Path broken = Files.createTempDirectory("wots-game");
        Files.createDirectories(broken.resolve("config"));
        // Unreadable JSON must fall back to the defaults, so the sound plays and the file is
        // rewritten.
        Files.writeString(broken.resolve("config/wots-client.json"), "{broken");
        has(GameRun.run(broken, open), "[client] sound minecraft:ui.loom.take_result");
        assertTrue(Files.readString(broken.resolve("config/wots-client.json")).contains("\"uiSounds\": true"));
    }
}
