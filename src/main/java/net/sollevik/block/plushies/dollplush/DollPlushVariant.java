package net.sollevik.block.plushies.dollplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Doll variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum DollPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    DOLL_PLUSH("Default", 0xB0202A, "doll_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0xB0202A splits into red 0xB0 (176), green 0x20 (32) and blue 0x2A (42). Each
     * constant is built once, at class load.
     */
    DollPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
