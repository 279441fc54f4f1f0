package net.sollevik.block.plushies.tadc.bubbles;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Bubbles variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum BubblesPlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    BUBBLES("Default", 0x8ED8F8, "bubbles");
    public final String displayName; public final int color; public final String textureName;
    /**
     * Example: 0x8ED8F8 splits into red 0x8E (142), green 0xD8 (216) and blue 0xF8 (248). The
     * fields are final, so a variant never changes.
     */
    BubblesPlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
