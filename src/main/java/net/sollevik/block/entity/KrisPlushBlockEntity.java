/*
 * Block entity for the Kris plushie, which adds only its variant type, its default and its sound
 * table to the shared plushie base.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.krisplush.KrisPlushVariant;

public class KrisPlushBlockEntity extends AbstractPlushieBlockEntity<KrisPlushVariant> {
    /**
     * Empty immutable map, so no sounds reach this plushie's queue.
     */
    public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

    public KrisPlushBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlocks.KRIS_PLUSH_BLOCK_ENTITY,
                pos,
                state,
                KrisPlushVariant.KRIS_PLUSH,
                KrisPlushVariant.class,
                SOUND_DURATIONS
        );
    }
}
