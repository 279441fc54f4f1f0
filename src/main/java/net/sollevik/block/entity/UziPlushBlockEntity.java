/*
 * Block entity for the Uzi plush, built from the shared plushie base class with UZI_PLUSH as its
 * default variant and no sound durations.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.uziplush.UziPlushVariant;

public class UziPlushBlockEntity extends AbstractPlushieBlockEntity<UziPlushVariant> {

	/**
	 * This empty table is the same map ModBlocks passes to the Uzi plush item.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public UziPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.UZI_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				UziPlushVariant.UZI_PLUSH,
				UziPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
