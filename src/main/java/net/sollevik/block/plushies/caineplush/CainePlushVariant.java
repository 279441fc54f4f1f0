package net.sollevik.block.plushies.caineplush;

import net.sollevik.block.plushies.PlushieVariant;

/**
 * Caine variants; declaration order sets values(), which the block receives as its variant list.
 */
public enum CainePlushVariant implements PlushieVariant {
    /**
     * Colors are 0xRRGGBB ints, and textureName picks the texture for each variant.
     */
    CAINE_PLUSH("Default", 0xB3202A, "caine_plush");
    /**
     * The fields are public and final, and each override returns its field unchanged. With one
     * constant, values() holds only CAINE_PLUSH.
     */
    public final String displayName; public final int color; public final String textureName;
    CainePlushVariant(String displayName, int color, String textureName) {
        this.displayName = displayName; this.color = color; this.textureName = textureName;
    }
    @Override public String displayName() { return displayName; }
    @Override public int color() { return color; }
    @Override public String textureName() { return textureName; }
}
