/*
 * Block entity for the Ribbit plushie, built on the shared plushie base with its own variant and
 * default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.ribbitplush.RibbitPlushVariant;

public class RibbitPlushBlockEntity extends AbstractPlushieBlockEntity<RibbitPlushVariant> {

	/**
	 * Empty immutable map, so this plushie's queue gets no sounds.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public RibbitPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.RIBBIT_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				RibbitPlushVariant.RIBBIT_PLUSH,
				RibbitPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
