package net.sollevik;

import static net.sollevik.GameRun.matching;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.junit.jupiter.api.Test;

class PlacedPlushieTest {

    @Test
    void placeSqueezeAndBreakKeepTheVariant() throws Exception {
        List<String> out = GameRun.run(
                "join Alex 0 64 0 180 0",
                "give Alex wots:kris_plush 1 {Variant:\"KRIS_PLUSH_DW\"}",
                "place Alex 0 64 -2",
                "tick",
                "use Alex 0 64 -2",
                "tick",
                "render",
                "break Alex 0 64 -2",
                "print Alex");
        assertFalse(matching(out, "BlockUpdatePacket", "wots:kris_plush[rotation=0]").isEmpty(), "placed facing the player");
        assertFalse(matching(out, "GeckoLibAnimTrigger", "controller/squeesh").isEmpty(), "squash animation");
        assertFalse(matching(out, "[render] block wots:kris_plush", "kris_dw.png").isEmpty(), "variant texture");
        assertEquals(1, matching(out, "AddEntity[minecraft:item", "KRIS_PLUSH_DW").size(), "one drop with the variant");
        assertFalse(matching(out, "inventory menu has 48 slots, the last PlushieSlot").isEmpty(), "mixins applied");
    }
}
