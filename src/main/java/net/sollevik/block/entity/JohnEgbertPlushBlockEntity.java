/*
 * Block entity for the John Egbert plushie, built on the shared plushie base with its own variant
 * enum and default.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.johnegbertplush.JohnEgbertPlushVariant;

public class JohnEgbertPlushBlockEntity extends AbstractPlushieBlockEntity<JohnEgbertPlushVariant> {

	/**
	 * Empty immutable map, so this plushie's sound queue has no sounds to yield.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.of();

	public JohnEgbertPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.JOHN_EGBERT_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				JohnEgbertPlushVariant.JOHN_EGBERT_PLUSH,
				JohnEgbertPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
