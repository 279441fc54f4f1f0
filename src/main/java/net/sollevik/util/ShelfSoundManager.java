/*
 * Plays shuffled sounds from plush shelf slots on the server, with one ShuffledSoundQueue per
 * dimension, shelf position and slot in a bounded LRU map. playOnShelf asks the slot's queue
 * whether a sound may start at the current game time, then plays it and bounces the slot;
 * stopAllOnShelf drops a shelf's queues and sends stop packets for whatever sound each reports as
 * playing.
 */
package net.sollevik.util;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.sollevik.block.entity.PlushieShelfBlockEntity;

public final class ShelfSoundManager {

    private static final int MAX_QUEUES = 128;
    /**
     * Squared 64-block range, compared with distanceToSqr so no square root is needed.
     */
    private static final double SOUND_RANGE_SQ = 64.0 * 64.0;

    private ShelfSoundManager() {}

    private record SlotKey(ResourceKey<Level> dimension, long pos, int slot) {}

    /**
     * Access-ordered map: adding a 129th queue evicts the least recently used one, losing its
     * shuffle state.
     */
    private static final Map<SlotKey, ShuffledSoundQueue> QUEUES =
            new LinkedHashMap<>(16, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<SlotKey, ShuffledSoundQueue> eldest) {
                    return size() > MAX_QUEUES;
                }
            };

    public static void playOnShelf(Level level, BlockPos shelfPos, int slot,
                                    PlushieShelfBlockEntity shelf,
                                    Map<SoundEvent, Integer> soundDurations) {
        if (level.isClientSide()) return;

        SlotKey key = new SlotKey(level.dimension(), shelfPos.asLong(), slot);
        // The duration map is used only when the queue is first created; later calls reuse the
        // existing queue.
        ShuffledSoundQueue queue = QUEUES.computeIfAbsent(key,
                k -> new ShuffledSoundQueue(soundDurations));

        SoundEvent sound = queue.tryAdvance(level.getGameTime());
        // Null means the queue declines to play now, so there is neither sound nor bounce.
        if (sound == null) return;

        level.playSound(null, shelfPos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
        shelf.triggerBounce(slot);
    }

    public static void stopAllOnShelf(ServerLevel level, BlockPos shelfPos) {
        long posKey = shelfPos.asLong();
        Vec3 center = Vec3.atCenterOf(shelfPos);
        for (int slot = 0; slot < 5; slot++) {
            // Removing the queue resets the slot, so the next play builds a fresh queue.
            ShuffledSoundQueue queue = QUEUES.remove(new SlotKey(level.dimension(), posKey, slot));
            if (queue == null) continue;
            SoundEvent current = queue.getCurrentlyPlaying();
            if (current == null) continue;
            ClientboundStopSoundPacket packet = new ClientboundStopSoundPacket(current.location(), SoundSource.BLOCKS);
            // Only players within audio range of the shelf receive the stop packet.
            level.getPlayers(p -> p.distanceToSqr(center) < SOUND_RANGE_SQ)
                    .forEach(p -> p.connection.send(packet));
        }
    }
}
