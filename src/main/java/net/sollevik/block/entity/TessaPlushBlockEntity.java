/*
 * Ties the Tessa Plush block entity to its registered type, passing TESSA_PLUSH and the variant
 * enum class to the shared plushie base.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.tessaplush.TessaPlushVariant;

/**
 * Block entity for the Tessa Plush; it has no sound durations registered.
 */
public class TessaPlushBlockEntity extends AbstractPlushieBlockEntity<TessaPlushVariant> {

    /**
     * Map.of() is immutable and empty, so the base class receives no sound-to-duration entries.
     */
    public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

    public TessaPlushBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlocks.TESSA_PLUSH_BLOCK_ENTITY, pos, state,
                TessaPlushVariant.TESSA_PLUSH, TessaPlushVariant.class,
                SOUND_DURATIONS);
    }
}
