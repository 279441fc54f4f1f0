/*
 * Block entity for the Cyn plush, built from the shared plushie base class with CYN_PLUSH as its
 * default variant and no sound durations.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.cynplush.CynPlushVariant;

public class CynPlushBlockEntity extends AbstractPlushieBlockEntity<CynPlushVariant> {

	/**
	 * This empty table is the same map ModBlocks passes to the Cyn plush item.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public CynPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.CYN_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				CynPlushVariant.CYN_PLUSH,
				CynPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
