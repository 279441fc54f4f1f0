/*
 * Runs end-to-end checks of throwing held plushies with the G key, of gifting them to other
 * players, and of the hat and back plushie slots, all through GameRun scripts. A thrown plushie
 * lands as a block, drops as an item, or is collected by the player it hits. A gift depends on
 * whether the receiver has discovered the variant and has room for it. Slot contents are checked
 * through save, load and death, and as they are sent to other clients.
 */
package net.sollevik;

import static net.sollevik.GameRun.count;
import static net.sollevik.GameRun.has;
import static net.sollevik.GameRun.hasNo;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ThrowGiftSlotsTest {

    @Test
    void throwKeyLaunchesTheHeldPlushieWithACooldown() throws Exception {
        // There are four G presses. The first throws, the second falls inside the cooldown, the
        // third throws 20 ticks later, and the fourth is made while holding a stick.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex wots:n_plush 3 {Variant:\"N_PLUSH_MAID\"}",
                "give Alex minecraft:stick 1", "key press G", "tick", "key press G", "tick", "tick 2", "render",
                "tick 20", "key press G", "tick", "select Alex 1", "tick 20", "key press G", "tick");
        // Every press sends the empty payload, even when the server then refuses the throw.
        assertEquals(4, count(out, "[to server] Payload[ThrowPlushC2SPayload[]]"));
        assertEquals(2, count(out, "AddEntity[wots:thrown_plush", "string=n_plush, string=N_PLUSH_MAID"), "none in the cooldown, none with a stick");
        // Each throw takes one plushie from the stack.
        has(out, "[inventory] Alex slot 0: 3 wots:n_plush", "-> 2 wots:n_plush");
        // The thrown entity uses the variant texture and loops a tumble animation while in the
        // air.
        has(out, "[render] entity wots:thrown_plush", "model=wots:n_plush texture=wots:textures/block/n_plush_maid.png", "playing=misc.tumble(loop)");
    }

    @Test
    void aLandingPlushieIsPlacedOrDroppedWhenWalledIn() throws Exception {
        // Stone columns stand at x 0, two blocks high at y 64 and 65, and at x 2, three blocks
        // high from y 64 to 66. The first throw lands on top of the shorter column at (0, 66, -3).
        // The second, thrown from x 2 at the taller column, ends as a dropped item.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "give Alex minecraft:stone 5", "place Alex 0 64 -3",
                "place Alex 0 65 -3", "place Alex 2 64 -3", "place Alex 2 65 -3", "place Alex 2 66 -3",
                "give Alex wots:kris_plush 2 {Variant:\"KRIS_PLUSH_DW\"}", "key press G", "tick 25",
                "tp Alex 2 64 0", "key press G", "tick 25");
        has(out, "BlockEntityDataPacket[pos=[0, 66, -3]", "Variant:\"KRIS_PLUSH_DW\"");
        // The thud plays at the centre of the block where the plushie landed.
        has(out, "Sound[wots:plush_thud players at (0.5, 66.5, -2.5)");
        has(out, "GeckoLibAnimTrigger[block [0, 66, -3] controller/squeesh");
        has(out, "AddEntity[minecraft:item", "wots:kris_plush{Variant:\"KRIS_PLUSH_DW\"}");
    }

    @Test
    void aHitPlayerCollectsWhatTheyDiscovered() throws Exception {
        // Bob stands six blocks ahead of Alex. The two Uzi throws hit Bob and end up in his hat
        // slot and then in his first inventory slot, and the maid N throw follows them.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "join Bob 0 64 -6", "give Alex wots:uzi_plush 2",
                "give Alex wots:n_plush 1 {Variant:\"N_PLUSH_MAID\"}", "key press G", "tick 30", "key press G", "tick 30",
                "select Alex 1", "key press G", "tick 30", "print Bob");
        has(out, "[inventory] Bob wots:plushie_inventory: [empty, empty] -> [1 wots:uzi_plush, empty]");
        has(out, "[inventory] Bob slot 0: empty -> 1 wots:uzi_plush");
        // Bob gets a chat message for each of the two Uzi gifts.
        assertEquals(2, count(out, "[to Bob] Chat[", " gifted ", "[Uzi Plush]"));
        // Bob has not discovered N_PLUSH_MAID, so that plushie is placed as a block instead of
        // being collected.
        has(out, "BlockEntityDataPacket", "Variant:\"N_PLUSH_MAID\"");
    }

    @Test
    void sneakUseGiftsOnlyWhatTheReceiverDiscovered() throws Exception {
        // The uses run in this order: on Bob without sneaking, sneaking on Alex himself, twice on
        // Bob with Uzi back to back, then with the maid N plush, then with a stick.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "join Bob 1 64 0", "give Alex wots:uzi_plush 3",
                "give Alex wots:n_plush 1 {Variant:\"N_PLUSH_MAID\"}", "give Alex minecraft:stick 1",
                "tick 10", "useon Alex Bob", "sneak Alex on", "useon Alex Alex", "useon Alex Bob", "useon Alex Bob", "tick 10",
                "select Alex 1", "useon Alex Bob", "tick 10", "select Alex 2", "useon Alex Bob", "tick 10",
                "print Alex");
        assertEquals(3, count(out, "[host] Alex uses", "server PASS"), "no sneak, oneself, a stick");
        // Of the two back-to-back Uzi gifts, only the first goes through, which leaves Alex with
        // two.
        assertEquals(1, count(out, "[inventory] Bob slot 0: empty -> 1 wots:uzi_plush"));
        // The maid N gift is refused with FAIL, and the overlay message and the deny sound follow.
        has(out, "server FAIL");
        has(out, "[to Alex] Chat[", "Alex}{#AAAAAA: gifted }{#FFFFFF:Bob}");
        has(out, "[to Alex] Overlay[{#FF5555:This player hasn't discovered this variant yet!}]");
        has(out, "[to Alex] SoundEntity[wots:gift_deny");
        has(out, "[print] Alex inventory: 0: 2 wots:uzi_plush | 1: 1 wots:n_plush");
        // 2304 sticks make 36 stacks of 64, enough to fill Bob's 36 main inventory slots, so the
        // gift is refused because his inventory is full.
        List<String> full = GameRun.run("join Alex 0 64 0 180 0", "join Bob 1 64 0", "give Alex wots:uzi_plush 1",
                "give Bob minecraft:stick 2304", "tick 10", "sneak Alex on", "useon Alex Bob");
        has(full, "[to Alex] Overlay[{#FF5555:That player's inventory is full!}]");
        // The refused gift leaves Alex's stack untouched.
        hasNo(full, "[inventory] Alex slot 0: 1 wots:uzi_plush ->");
    }

    @Test
    void plushieSlotsTakeOneEquippablePlushieEachAndLast() throws Exception {
        // Menu slots 46 and 47 are the hat and back slots. Slot 46 takes one of the two Kris
        // plushies, and the other goes back to hotbar slot 36. Caine goes into 47, and the stick
        // is refused by 46 and returned to slot 38.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "join Bob 0 64 -4", "give Alex wots:kris_plush 2",
                "give Alex wots:caine_plush 1", "give Alex minecraft:stick 1", "inventory", "slot 36", "slot 46",
                "slot 36", "slot 37", "slot 47", "slot 38", "slot 46", "slot 38", "render", "key press ESCAPE", "tick",
                "gamemode Alex creative", "inventory", "tab inventory", "render", "key press ESCAPE",
                "save", "load", "inventory", "render", "key press ESCAPE", "die Alex", "inventory", "render", "print Alex");
        has(out, "[inventory] Alex wots:plushie_inventory: [1 wots:kris_plush, empty] -> [1 wots:kris_plush, 1 wots:caine_plush]");
        has(out, "[inventory] Alex slot 0: empty -> 1 wots:kris_plush");
        hasNo(out, "plushie_inventory", "stick");
        has(out, "[gui] fill [301,47 -> 322,85] #FFC6C6C6");
        has(out, "[gui] item wots:kris_plush x1 at 302,49");
        assertEquals(3, count(out, "[gui] item wots:caine_plush x1 at 293,82"), "her own client shows her slots after load and death too");
        has(out, "[render] player Alex wots$hatPlushie=wots:kris_plush (head) wots$backPlushie=wots:caine_plush (fixed)");
        has(out, "[print] Alex attachment wots:plushie_inventory: [1 wots:kris_plush, 1 wots:caine_plush]");
        // Bob is sent both of Alex's slots, for entity id 1.
        has(out, "[to Bob] Payload[S2CPlushieSyncPayload[entityId=1, hat=1 wots:kris_plush, back=1 wots:caine_plush]]");
    }

    @Test
    void othersSeeAPlayersPlushies() throws Exception {
        // Alex's Uzi throw fills Bob's hat slot. Bob then dies, Carl joins, and the world is saved
        // and loaded, with a render after each step.
        List<String> out = GameRun.run("join Alex 0 64 0 180 0", "join Bob 0 64 -6", "give Alex wots:uzi_plush 1",
                "key press G", "tick 30", "render", "die Bob", "render", "join Carl 3 64 0", "save", "load", "render");
        has(out, "[to Alex] Payload[S2CPlushieSyncPayload[entityId=3, hat=1 wots:uzi_plush, back=empty]]");
        assertEquals(3, count(out, "[render] player Bob wots$hatPlushie=wots:uzi_plush (head)"), "before and after respawn and load");
        // Carl, who joins later, is also sent Bob's slots.
        has(out, "[to Carl] Payload[S2CPlushieSyncPayload[entityId=7, hat=1 wots:uzi_plush, back=empty]]");
    }
}
