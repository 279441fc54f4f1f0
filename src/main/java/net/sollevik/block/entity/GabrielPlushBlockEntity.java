/*
 * Block entity for the Gabriel plushie; it is the shared plushie base plus a table of voice lines
 * for its sound queue.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.gabrielplush.GabrielPlushVariant;
import net.sollevik.sound.ModSounds;

public class GabrielPlushBlockEntity extends AbstractPlushieBlockEntity<GabrielPlushVariant> {
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.ofEntries(
			Map.entry(ModSounds.GABE_LINE_1, 275),
			Map.entry(ModSounds.GABE_LINE_2, 402),
			Map.entry(ModSounds.GABE_LINE_3, 343),
			Map.entry(ModSounds.GABE_LINE_4, 340),
			Map.entry(ModSounds.GABE_LINE_5, 248),
			Map.entry(ModSounds.GABE_LINE_6, 86),
			Map.entry(ModSounds.GABE_LINE_7, 89),
			Map.entry(ModSounds.GABE_LINE_8, 277),
			Map.entry(ModSounds.GABE_LINE_9, 236),
			Map.entry(ModSounds.GABE_LINE_10, 397),
			Map.entry(ModSounds.GABE_LINE_11, 374),
			Map.entry(ModSounds.GABE_LINE_12, 145),
			Map.entry(ModSounds.GABE_LINE_13, 71),
			Map.entry(ModSounds.GABE_LINE_14, 69),
			Map.entry(ModSounds.GABE_LINE_15, 60),
			Map.entry(ModSounds.GABE_LINE_16, 77),
			Map.entry(ModSounds.GABE_LINE_17, 51),
			Map.entry(ModSounds.GABE_LINE_18, 652),
			Map.entry(ModSounds.GABE_LINE_19, 72),
			Map.entry(ModSounds.GABE_LINE_20, 350)
	);

	public GabrielPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.GABRIEL_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				GabrielPlushVariant.GABRIEL_PLUSH,
				GabrielPlushVariant.class,
				SOUND_DURATIONS
		);
	}
}
