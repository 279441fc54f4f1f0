/*
 * Runs end-to-end checks of the plushie pedestal and the Steve plush. Each test drives a scripted
 * game through GameRun and matches the printed packet, inventory, screen and render lines. The
 * pedestal test places a plushie, takes it back and places it again, saving and loading part way
 * through. The dialog test checks which names Confirm accepts and that Escape sends nothing, and
 * the item test checks that a named Steve plush keeps its name and skin.
 */
package net.sollevik;

import static net.sollevik.GameRun.count;
import static net.sollevik.GameRun.has;
import static net.sollevik.GameRun.hasNo;
import static net.sollevik.GameRun.with;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class PedestalStevePlushTest {

    @Test
    void pedestalShowsOnePlushieSpinningAndGivesItBack() throws Exception {
        // Alex faces north toward the pedestal two blocks ahead, holding the pedestal in slot 0,
        // two DW Kris plushies in slot 1 and a stick in slot 2. Using the pedestal with empty slot
        // 5 takes the plushie back. After the pedestal is placed, select 0 holds the sigma given
        // into the emptied slot 0.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "join Bob 3 64 0", "give Alex wots:plushie_pedestal 1",
                "give Alex wots:kris_plush 2 {Variant:\"KRIS_PLUSH_DW\"}", "give Alex minecraft:stick 1", "place Alex 0 64 -2",
                "select Alex 1", "use Alex 0 64 -2", "use Alex 0 64 -2", "select Alex 2", "use Alex 0 64 -2", "tick 10", "render",
                "save", "load", "tick 5", "render", "select Alex 5", "use Alex 0 64 -2", "select Alex 1", "use Alex 0 64 -2",
                "break Alex 0 64 -2", "give Alex wots:sigma 1", "select Alex 0", "place Alex 1 64 -2", "break Alex 1 64 -2");
        // Slot 1 goes from 2 to 1 twice: once for the first placement and once after the
        // empty-handed use took the plushie back.
        assertEquals(2, count(out, "[inventory] Alex slot 1: 2 wots:kris_plush", "-> 1 wots:kris_plush"), "placed, taken back, placed again");
        // Bob did not place anything, so this checks that the displayed item reaches other clients
        // in the block entity data.
        has(out, "[to Bob] ClientboundBlockEntityDataPacket[pos=[0, 64, -2]", "DisplayedPlushie:{id:\"wots:kris_plush\"");
        // A use holding the one remaining plushie, while the pedestal is already full, is still
        // consumed on both client and server.
        has(out, "uses 1 wots:kris_plush{Variant:\"KRIS_PLUSH_DW\"} on wots:plushie_pedestal", "client CONSUME, server CONSUME");
        has(out, "uses 1 minecraft:stick on wots:plushie_pedestal", "server PASS");
        // Worked position: the pedestal at (0, 64, -2) shows the item at the block's centre, x 0.5
        // and z -1.5, one block up at y 65, in the fixed display mode with the DW texture.
        has(out, "[render] item wots:kris_plush{Variant:\"KRIS_PLUSH_DW\"} (fixed)", "kris_dw.png", "translate(0.50, 65.00, -1.50) rotY=8.0");
        // The plushie is still shown after save and load, at a different spin angle.
        has(out, "[render] item wots:kris_plush{Variant:\"KRIS_PLUSH_DW\"} (fixed)", "rotY=4.0");
        has(out, "[inventory] Alex slot 1: 1 wots:kris_plush{Variant:\"KRIS_PLUSH_DW\"} -> 2 wots:kris_plush");
        // Breaking the pedestal drops both the pedestal item and the plushie it held, with the
        // plushie keeping its variant.
        has(out, "AddEntity[minecraft:item", "wots:plushie_pedestal");
        has(out, "AddEntity[minecraft:item", "wots:kris_plush{Variant:\"KRIS_PLUSH_DW\"}");
        // A sigma that is placed and then broken drops itself as an item.
        has(out, "AddEntity[minecraft:item", "[item_stack=1 wots:sigma]");
    }

    @Test
    void stevePlushNameDialogSendsValidNames() throws Exception {
        // In this shared opening, the plain use only squeezes the plush; the sneaking use opens
        // the name dialog, which is then rendered once.
        String[] open = {"join Alex 0 64 0 180 0", "join Bob 3 64 0", "give Alex wots:steve_plush 1", "place Alex 0 64 -2",
                "use Alex 0 64 -2", "sneak Alex on", "use Alex 0 64 -2", "render"};
        // Notch! is not accepted, so the first Enter sends nothing. Backspace removes the '!',
        // typing _1 makes Notch_1, and the second Enter sends it.
        List<String> out = GameRun.run(with(open, "type Notch!", "render", "key press ENTER", "key press BACKSPACE",
                "type _1", "render", "key press ENTER", "tick", "render"));
        has(out, "[to Bob] GeckoLibAnimTrigger[block [0, 64, -2] controller/squeesh");
        assertEquals(1, count(out, "[screen] opened StevePlushScreen"), "only the sneaking use");
        has(out, "[gui] text \"Steve Plush — Set Skin\"");
        // Confirm is grey in the first render and again with Notch! typed, and turns white once
        // the name reads Notch_1.
        assertEquals(2, count(out, "[gui] text \"Confirm\"", "#FFA0A0A0"), "inactive at first and with '!'");
        has(out, "[gui] text \"Confirm\"", "#FFFFFFFF");
        assertEquals(1, count(out, "[to server] Payload[SetStevePlushNamePayload[pos=[0, 64, -2], name=Notch_1]]"));
        has(out, "[to Bob] ClientboundBlockEntityDataPacket[pos=[0, 64, -2]", "PlayerName:\"Notch_1\"");
        assertEquals(1, count(out, "[skin] lookup Notch_1"), "one lookup per name");
        has(out, "[render] block wots:steve_plush", "texture=minecraft:textures/entity/player/wide/ari.png");

        // Escape closes the dialog without sending a name, so the plush keeps the default Steve
        // model and skin.
        List<String> escaped = GameRun.run(with(open, "type Steve", "key press ESCAPE", "tick", "render"));
        has(escaped, "[screen] closed");
        hasNo(escaped, "SetStevePlushNamePayload");
        has(escaped, "[render] block wots:steve_plush", "model=wots:steve_plush texture=minecraft:textures/entity/player/wide/steve.png");
    }

    @Test
    void stevePlushItemKeepsTheNameAndSkin() throws Exception {
        // The item carries PlayerName Alex. Placing it, breaking it and holding a fresh copy check
        // that the name carries from item to block and back.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:steve_plush 1 {PlayerName:\"Alex\"}",
                "place Alex 0 64 -2", "tick", "render", "break Alex 0 64 -2", "give Alex wots:steve_plush 1 {PlayerName:\"Alex\"}",
                "print Alex", "render");
        // The name Alex switches the model to alex_plush as well as changing the skin.
        has(out, "[render] block wots:steve_plush", "model=wots:alex_plush texture=minecraft:skins/alex");
        has(out, "AddEntity[minecraft:item", "wots:steve_plush{PlayerName:\"Alex\"}");
        // The tooltip adds the skin name in grey, while the item name stays Steve Plush.
        has(out, "holds \"Steve Plush\"; tooltip: Steve Plush | {#AAAAAA:Skin: Alex}");
        has(out, "[render] item wots:steve_plush{PlayerName:\"Alex\"} (first_person_right_hand) model=wots:alex_plush", "skins/alex");
    }
}
