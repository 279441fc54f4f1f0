package net.sollevik.block.plushies.cynplushmaid;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Maid Cyn variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum CynPlushMaidVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    CYN_PLUSH_MAID("Default", 0x2D2D3A, "cyn_plush_maid");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0x2D2D3A splits into red 0x2D (45), green 0x2D (45) and blue 0x3A (58). The fields
     * are final, so a variant never changes.
     */
    CynPlushMaidVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
