package net.sollevik.block.plushies;

/**
 * Implemented by block entities that carry a plushie variant, so network
 * handlers and renderers can read and change it without knowing the enum.
 *
 * @param <V> the variant enum
 */
public interface VariantHolder<V extends Enum<V> & PlushieVariant> {

    /** The variant enum class, used to parse variant names with Enum.valueOf. */
    Class<V> variantEnumClass();

    /** The current variant. */
    V getVariant();

    /** Replaces the current variant. */
    void setVariant(V variant);
}
