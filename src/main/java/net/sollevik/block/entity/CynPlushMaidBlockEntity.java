/*
 * Block entity for the maid Cyn plushie, with its own variant enum but sounds taken from the Cyn
 * plushie.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.cynplushmaid.CynPlushMaidVariant;

public class CynPlushMaidBlockEntity extends AbstractPlushieBlockEntity<CynPlushMaidVariant> {

	/**
	 * Holds the same map object as CynPlushBlockEntity, so both plushie types draw from one set of
	 * sounds and durations.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = CynPlushBlockEntity.SOUND_DURATIONS;

	public CynPlushMaidBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.CYN_PLUSH_MAID_BLOCK_ENTITY,
				pos,
				state,
				CynPlushMaidVariant.CYN_PLUSH_MAID,
				CynPlushMaidVariant.class,
				SOUND_DURATIONS
		);
	}
}
