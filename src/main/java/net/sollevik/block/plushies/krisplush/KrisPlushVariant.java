/*
 * Lists the Kris plush variants, each carrying a display name, a colour int and a texture name,
 * all exposed through the PlushieVariant accessors.
 */
package net.sollevik.block.plushies.krisplush;

import net.sollevik.block.plushies.PlushieVariant;

public enum KrisPlushVariant implements PlushieVariant {
    /**
     * Declared first, so it has ordinal 0 and comes first in values().
     */
    KRIS_PLUSH   ("Default",        0x2B5C9F, "kris"),
    KRIS_PLUSH_DW("Dark World Kris", 0x6E2BC4, "kris_dw");
    /**
     * The fields are public and final, so each variant's data is fixed at class load.
     */
    public final String displayName; public final int color; public final String textureName;
    KrisPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
