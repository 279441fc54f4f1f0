/*
 * Block entity for the Ragatha plushie, using the shared plushie base with its own variant enum
 * and default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.ragathaplush.RagathaPlushVariant;

public class RagathaPlushBlockEntity extends AbstractPlushieBlockEntity<RagathaPlushVariant> {

	/**
	 * Empty immutable map, so this plushie's sound queue is built from no sounds.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public RagathaPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.RAGATHA_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				RagathaPlushVariant.RAGATHA_PLUSH,
				RagathaPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
