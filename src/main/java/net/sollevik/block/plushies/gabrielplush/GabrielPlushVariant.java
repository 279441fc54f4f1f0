/*
 * Lists the Gabriel plush looks, a default and a maid one, as a constant enum whose fields the
 * PlushieVariant getters return unchanged.
 */
package net.sollevik.block.plushies.gabrielplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Gabriel variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum GabrielPlushVariant implements PlushieVariant {
    GABRIEL_PLUSH     ("Default", 0xE8C547, "gabriel_plush"),
    /**
     * Declared second, so its ordinal is 1 and it is the second entry of values(); moving it
     * changes both.
     */
    GABRIEL_PLUSH_MAID("Maid",    0x1E1E24, "gabriel_plush_maid");
    /**
     * Set once in the constructor and never changed, so each constant keeps its name, color and
     * texture for the run.
     */
    public final String displayName; public final int color; public final String textureName;
    GabrielPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
