/*
 * Lists the N plush looks, a default and a maid one, as a constant enum whose fields the
 * PlushieVariant getters return unchanged.
 */
package net.sollevik.block.plushies.nplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * N variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum NPlushVariant implements PlushieVariant {
    N_PLUSH     ("Default", 0xF5D033, "n_plush"),
    /**
     * Declared second, so its ordinal is 1 and it is the second entry of values(); moving it
     * changes both.
     */
    N_PLUSH_MAID("Maid",    0x2A2A35, "n_plush_maid");
    /**
     * Final fields set in the constructor, so each constant's data is fixed for the run.
     */
    public final String displayName; public final int color; public final String textureName;
    NPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
