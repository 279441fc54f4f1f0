/*
 * Block entity for the Pomni plushie, built on the shared plushie base with its own variant enum
 * and default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.pomniplush.PomniPlushVariant;

public class PomniPlushBlockEntity extends AbstractPlushieBlockEntity<PomniPlushVariant> {

	/**
	 * Empty immutable map; no sounds are given to this plushie's queue.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public PomniPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.POMNI_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				PomniPlushVariant.POMNI_PLUSH,
				PomniPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
