package net.sollevik.block.plushies.tessaplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Tessa variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum TessaPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    TESSA_PLUSH("Default", 0xB6343C, "tessa_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0xB6343C splits into red 0xB6 (182), green 0x34 (52) and blue 0x3C (60). The fields
     * are final, so a variant never changes.
     */
    TessaPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
