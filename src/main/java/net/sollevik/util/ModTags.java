package net.sollevik.util;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

/**
 * Tags of the mod; their entries live in data/wots/tags.
 */
public final class ModTags {
    private ModTags() {}

    /**
     * Membership comes only from the tag files, so letting an item fit the slots means editing
     * data, not code.
     */
    public static final class Items {
        /** Items that fit the hat and back plushie slots. */
        public static final TagKey<Item> EQUIPPABLE_PLUSHIES =
                TagKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("wots", "equippable_plushies"));

        private Items() {}
    }
}
