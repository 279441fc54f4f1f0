/*
 * Maps each of the six plush blocks to a lowercase character key, looked up directly by block or
 * by scanning for the block whose item matches.
 */
package net.sollevik.util;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.sollevik.block.ModBlocks;

import org.jetbrains.annotations.Nullable;

/**
 * Stable lookup from each plush block to its character key (e.g. "n", "cyn").
 */
public final class PlushieCharacters {
    private PlushieCharacters() {}

    private static final Map<Block, String> BY_BLOCK = Map.of(
            ModBlocks.N_PLUSH,     "n",
            ModBlocks.UZI_PLUSH,   "uzi",
            ModBlocks.DOLL_PLUSH,  "doll",
            ModBlocks.CYN_PLUSH,   "cyn",
            ModBlocks.LIZZY_PLUSH, "lizzy",
            ModBlocks.KRIS_PLUSH,  "kris"
    );

    @Nullable
    public static String get(Block block) {
        return BY_BLOCK.get(block);
    }

    @Nullable
    public static String get(Item item) {
        // Compares each block's item by identity over the six entries; returns null when no plush
        // block yields this item.
        for (var e : BY_BLOCK.entrySet()) {
            if (e.getKey().asItem() == item) return e.getValue();
        }
        return null;
    }
}
