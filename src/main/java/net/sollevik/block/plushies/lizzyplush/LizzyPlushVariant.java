/*
 * Lists the Lizzy plush looks, a default, a smirk and an oh-no face, as a constant enum whose
 * fields the PlushieVariant getters return unchanged.
 */
package net.sollevik.block.plushies.lizzyplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Lizzy variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum LizzyPlushVariant implements PlushieVariant {
    LIZZY_PLUSH      ("Default", 0xE07BB5, "lizzy_plush"),
    /**
     * Ordinal 1: the three constants fill values() in order 0, 1, 2, so reordering or inserting
     * shifts every later index.
     */
    LIZZY_PLUSH_SMIRK("Smirk",   0xD0669F, "lizzy_plush_smirk"),
    LIZZY_PLUSH_OHNO ("Oh No",   0xA5527F, "lizzy_plush_ohno");
    /**
     * Final fields set in the constructor, so each constant's data is fixed for the run.
     */
    public final String displayName; public final int color; public final String textureName;
    LizzyPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
