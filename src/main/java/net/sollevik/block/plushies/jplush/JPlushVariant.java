package net.sollevik.block.plushies.jplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * J variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum JPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    J_PLUSH("Default", 0xF2C230, "j_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0xF2C230 splits into red 0xF2 (242), green 0xC2 (194) and blue 0x30 (48). The
     * fields are final, so a variant never changes.
     */
    JPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
