package net.sollevik.block.plushies.tadc.kinger;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Kinger variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum KingerPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    KINGER_PLUSH("Default", 0x6C3FA0, "kinger_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0x6C3FA0 splits into red 0x6C (108), green 0x3F (63) and blue 0xA0 (160). Each
     * constant is built once, at class load.
     */
    KingerPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
