/*
 * Block entity for the Caine plushie, built on the shared plushie base with its own variant and
 * default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.caineplush.CainePlushVariant;

public class CainePlushBlockEntity extends AbstractPlushieBlockEntity<CainePlushVariant> {

	/**
	 * Empty immutable map; no sounds are given to this plushie's queue.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public CainePlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.CAINE_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				CainePlushVariant.CAINE_PLUSH,
				CainePlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
