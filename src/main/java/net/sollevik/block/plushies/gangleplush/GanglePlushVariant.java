package net.sollevik.block.plushies.gangleplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Gangle variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum GanglePlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    GANGLE_PLUSH("Default", 0xE85A9B, "gangle_plush");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0xE85A9B splits into red 0xE8 (232), green 0x5A (90) and blue 0x9B (155). The
     * fields are final, so a variant never changes.
     */
    GanglePlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
