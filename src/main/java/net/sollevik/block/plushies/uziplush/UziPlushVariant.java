package net.sollevik.block.plushies.uziplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Uzi variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum UziPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    UZI_PLUSH("Default", 0x8A2BE2, "uzi_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0x8A2BE2 splits into red 0x8A (138), green 0x2B (43) and blue 0xE2 (226). Each
     * constant is built once, at class load.
     */
    UziPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
