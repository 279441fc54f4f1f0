package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.dollplush.DollPlushVariant;
import net.sollevik.client.SubtitleSender;
import net.sollevik.sound.DollSubtitles;
import net.sollevik.sound.ModSounds;

/**
 * Doll block entity. It starts as DOLL_PLUSH, plays three timed lines and sends a subtitle for
 * each one.
 */
public class DollPlushBlockEntity extends AbstractPlushieBlockEntity<DollPlushVariant> {

	/**
	 * Lengths are in game ticks; the queue waits this long before the next line may start.
	 */
	public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.ofEntries(
			Map.entry(ModSounds.DOLL_DEFAULT_1, 40),
			Map.entry(ModSounds.DOLL_DEFAULT_2, 70),
			Map.entry(ModSounds.DOLL_DEFAULT_3, 90)
	);

	public DollPlushBlockEntity(BlockPos pos, BlockState state) {
		super(
				ModBlocks.DOLL_PLUSH_BLOCK_ENTITY,
				pos,
				state,
				DollPlushVariant.DOLL_PLUSH,
				DollPlushVariant.class,
				SOUND_DURATIONS
		);
	}

	/**
	 * Plays the next line like every plushie, and also shows its subtitle to players nearby.
	 */
	@Override
	public void playNextSound() {
		// Only the server advances the queue; on the client this does nothing.
		if (!(this.level instanceof ServerLevel serverLevel)) return;
		// tryAdvance returns null while the previous line's duration has not yet passed in game
		// time.
		SoundEvent sound = getSoundQueue().tryAdvance(serverLevel.getGameTime());
		if (sound == null) return;
		// A null player means everyone in range hears it, including whoever triggered it.
		serverLevel.playSound(null, getBlockPos(), sound, SoundSource.BLOCKS, 1f, 1f);
		String text = DollSubtitles.get(sound);
		// A line with no subtitle entry still plays, just without text.
		if (text != null) {
			SubtitleSender.sendNearby(serverLevel, getBlockPos(), "Doll", text, SubtitleSender.COLOR_DOLL, 0);
		}
	}
}
