package net.sollevik.block.plushies.johnegbertplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * John Egbert variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum JohnEgbertPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    JOHN_EGBERT_PLUSH("Default", 0x0715CD, "john_egbert_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0x0715CD splits into red 0x07 (7), green 0x15 (21) and blue 0xCD (205). Each
     * constant is built once, at class load.
     */
    JohnEgbertPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
