/*
 * Lists the Jax plush looks, a default and a maid one, as a constant enum whose fields the
 * PlushieVariant getters return unchanged.
 */
package net.sollevik.block.plushies.jaxplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Jax variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum JaxPlushVariant implements PlushieVariant {
    JAX_PLUSH     ("Default", 0x7B4FA6, "jax_plush"),
    /**
     * Declared second, so its ordinal is 1 and it is the second entry of values(); moving it
     * changes both.
     */
    JAX_PLUSH_MAID("Maid",    0x2B2B33, "jax_plush_maid");
    /**
     * Final fields set in the constructor, so each constant's data is fixed for the run.
     */
    public final String displayName; public final int color; public final String textureName;
    JaxPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
