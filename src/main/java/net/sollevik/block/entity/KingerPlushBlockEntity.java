/*
 * Block entity for the Kinger plushie, which adds only its variant type, its default and its sound
 * table to the shared plushie base.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.tadc.kinger.KingerPlushVariant;

public class KingerPlushBlockEntity extends AbstractPlushieBlockEntity<KingerPlushVariant> {
    /**
     * Empty immutable map, so no sounds reach this plushie's queue.
     */
    public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

    public KingerPlushBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlocks.KINGER_PLUSH_BLOCK_ENTITY,
                pos,
                state,
                KingerPlushVariant.KINGER_PLUSH,
                KingerPlushVariant.class,
                SOUND_DURATIONS
        );
    }
}
