package net.sollevik.block.plushies;

/**
 * Interface for plushie variant enums — provides a human-readable name for
 * display and a representative color.
 *
 * <p>Implement this on any enum that is passed as the {@code V} type parameter
 * to {@link AbstractPlushieBlock}.
 */
public interface PlushieVariant {
    /** Full human-readable name for display. */
    String displayName();

    /** Primary representative color of the variant. */
    int color();

    /** Enum constant name of the variant. */
    String name();

    /**
     * Optional override of the geo texture filename (without extension).
     * Return {@code null} or empty to fall back to {@code name().toLowerCase()}.
     */
    default String textureName() { return null; }

    /**
     * Optional override of the geo model, given as a resource path in the
     * {@code wots} namespace. Return {@code null} or empty to use the
     * block's default model.
     */
    default String modelName() { return null; }
}
