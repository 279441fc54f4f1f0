/*
 * Block entity for the N plush, built from the shared plushie base class with N_PLUSH as its
 * default variant and no sound durations.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.nplush.NPlushVariant;

public class NPlushBlockEntity extends AbstractPlushieBlockEntity<NPlushVariant> {

	/**
	 * This empty table is the same map ModBlocks passes to the N plush item.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public NPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.N_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				NPlushVariant.N_PLUSH,
				NPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
