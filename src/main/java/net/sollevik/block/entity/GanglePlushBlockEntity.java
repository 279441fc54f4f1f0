/*
 * Block entity for the Gangle plushie, using the shared plushie base with its own variant enum and
 * default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.gangleplush.GanglePlushVariant;

public class GanglePlushBlockEntity extends AbstractPlushieBlockEntity<GanglePlushVariant> {

	/**
	 * Empty immutable map, so this plushie's queue gets no sounds.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public GanglePlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.GANGLE_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				GanglePlushVariant.GANGLE_PLUSH,
				GanglePlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
