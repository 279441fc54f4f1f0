/*
 * Block entity for the Bubbles plushie, using the shared plushie base with its own variant enum
 * and default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.tadc.bubbles.BubblesPlushVariant;

public class BubblesPlushBlockEntity extends AbstractPlushieBlockEntity<BubblesPlushVariant> {

	/**
	 * Empty immutable map, so this plushie's sound queue is built from no sounds.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public BubblesPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.BUBBLES_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				BubblesPlushVariant.BUBBLES,
				BubblesPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
