/*
 * Lists the Ragatha plush looks as a constant enum whose fields the PlushieVariant getters return
 * unchanged.
 */
package net.sollevik.block.plushies.ragathaplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Ragatha variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum RagathaPlushVariant implements PlushieVariant {
    /**
     * The only constant, so values() has length 1 and this is both its first and last entry.
     */
    RAGATHA_PLUSH("Default", 0xC93A3A, "ragatha_plush");
    /**
     * Final fields set in the constructor, so the constant's data is fixed for the run.
     */
    public final String displayName; public final int color; public final String textureName;
    RagathaPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
