package net.sollevik.block.plushies.ribbitplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Ribbit variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum RibbitPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    RIBBIT_PLUSH("Default", 0x5DAE3B, "ribbit_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0x5DAE3B splits into red 0x5D (93), green 0xAE (174) and blue 0x3B (59). Each
     * constant is built once, at class load.
     */
    RibbitPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
