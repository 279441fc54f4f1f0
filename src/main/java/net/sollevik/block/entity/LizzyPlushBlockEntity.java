/*
 * Block entity for the Lizzy plushie, using the shared plushie base with its own variant enum and
 * default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.lizzyplush.LizzyPlushVariant;

public class LizzyPlushBlockEntity extends AbstractPlushieBlockEntity<LizzyPlushVariant> {

	/**
	 * Empty immutable map, so this plushie's queue gets no sounds.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public LizzyPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.LIZZY_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				LizzyPlushVariant.LIZZY_PLUSH,
				LizzyPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
