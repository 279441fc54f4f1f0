package net.sollevik.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.sounds.SoundEvent;

/**
 * Plays a pool of sounds in shuffled order: every sound plays once before the
 * pool is reshuffled, and a new sound only starts after the last one's duration.
 */
public final class ShuffledSoundQueue {
    private final Map<SoundEvent, Integer> ticks;
    private final List<SoundEvent> order;
    private int next;
    /**
     * First game tick at which the next sound may start; starts at the minimum so the first call
     * always yields a sound.
     */
    private long readyAt = Long.MIN_VALUE;
    private SoundEvent current;

    /** ticks maps each sound to its length in game ticks. */
    public ShuffledSoundQueue(Map<SoundEvent, Integer> ticks) {
        // Copied, so later changes to the caller's map do not reach the queue; Map.copyOf rejects
        // null keys and values.
        this.ticks = Map.copyOf(ticks);
        this.order = new ArrayList<>(this.ticks.keySet());
        // Starting past the end makes the first call shuffle the pool.
        this.next = order.size();
    }

    /**
     * Returns the next sound and records it as started at gameTime, or null when the pool is empty
     * or the last sound has not finished yet.
     */
    public SoundEvent tryAdvance(long gameTime) {
        // A call that is too early neither advances the order nor changes current.
        if (order.isEmpty() || gameTime < readyAt) return null;
        if (next >= order.size()) {
            // Reshuffled only after every sound has played once. The last sound of one round can
            // still be the first of the next.
            Collections.shuffle(order);
            next = 0;
        }
        SoundEvent sound = order.get(next++);
        current = sound;
        // Example: a 600-tick sound started at tick 1000 lets the next call succeed from tick
        // 1600.
        readyAt = gameTime + ticks.get(sound);
        return sound;
    }

    /** The last sound started, or null if none has started or it was cleared. */
    public SoundEvent getCurrentlyPlaying() {
        return current;
    }

    /** Forgets the current sound; the wait for its duration still applies. */
    public void clearCurrent() {
        current = null;
    }
}
