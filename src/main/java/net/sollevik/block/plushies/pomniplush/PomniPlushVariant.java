package net.sollevik.block.plushies.pomniplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Pomni variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum PomniPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    POMNI_PLUSH("Default", 0xD62F3A, "pomni_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0xD62F3A splits into red 0xD6 (214), green 0x2F (47) and blue 0x3A (58). Each
     * constant is built once, at class load.
     */
    PomniPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
