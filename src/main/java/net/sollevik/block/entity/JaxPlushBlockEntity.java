/*
 * Block entity for the Jax plushie, built on the shared plushie base with its own variant and
 * default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.jaxplush.JaxPlushVariant;

public class JaxPlushBlockEntity extends AbstractPlushieBlockEntity<JaxPlushVariant> {

	/**
	 * Empty immutable map; no sounds are given to this plushie's queue.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public JaxPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.JAX_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				JaxPlushVariant.JAX_PLUSH,
				JaxPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
