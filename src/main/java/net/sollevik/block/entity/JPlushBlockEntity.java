/*
 * Block entity for the J plushie; it is the shared plushie base plus a single sound for its queue.
 */
package net.sollevik.block.entity;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.state.BlockState;
import net.sollevik.block.ModBlocks;
import net.sollevik.block.plushies.jplush.JPlushVariant;
import net.sollevik.sound.ModSounds;

public class JPlushBlockEntity extends AbstractPlushieBlockEntity<JPlushVariant> {
    /**
     * One sound, with a duration of 60 in the queue's game-time units. With only one entry, each
     * sound the queue yields is this one.
     */
    public static final Map<SoundEvent, Integer> SOUND_DURATIONS = Map.ofEntries(
            Map.entry(ModSounds.J_NOISE, 60)
    );

    public JPlushBlockEntity(BlockPos pos, BlockState state) {
        super(
                ModBlocks.J_PLUSH_BLOCK_ENTITY,
                pos,
                state,
                JPlushVariant.J_PLUSH,
                JPlushVariant.class,
                SOUND_DURATIONS
        );
    }
}
