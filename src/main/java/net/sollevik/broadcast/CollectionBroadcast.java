/*
 * Announces collection unlocks and player-to-player gifts to everyone on the server. Each public
 * method builds a styled chat line from display names and an item label, then passes it to one
 * shared loop that sends the message and a sound to every online player. No state is kept between
 * calls.
 */
package net.sollevik.broadcast;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.protocol.game.ClientboundSoundEntityPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.sollevik.Wots;
import net.sollevik.sound.ModSounds;

public class CollectionBroadcast {

    public static void broadcastUnlock(ServerPlayer player, String displayName) {
        MinecraftServer server = player.level().getServer();
        // With a null server there is no player list to send to, so the call returns without
        // announcing or logging.
        if (server == null) return;
        // copy() yields a MutableComponent that can be restyled. The finished line reads like "✦
        // <player> discovered [<item>]! ✦".
        MutableComponent msg = Component.empty()
                .append(Component.literal("✦ ").withStyle(ChatFormatting.GOLD))
                .append(player.getDisplayName().copy().withStyle(ChatFormatting.WHITE))
                .append(Component.literal(" discovered ").withStyle(ChatFormatting.GRAY))
                .append(Component.literal("[" + displayName + "]").withStyle(ChatFormatting.LIGHT_PURPLE))
                .append(Component.literal("! ✦").withStyle(ChatFormatting.GOLD));
        broadcastMessageAndSound(server, msg, ModSounds.COLLECTION_DISCOVER, 0.6f, 1.2f);
        Wots.LOGGER.debug("[WOTS] Broadcast unlock: {} discovered {}", player.getName().getString(), displayName);
    }

    public static void broadcastGift(ServerPlayer giver, ServerPlayer receiver, String itemDisplayName) {
        MinecraftServer server = giver.level().getServer();
        if (server == null) return;
        MutableComponent msg = Component.empty()
                .append(Component.literal("✦ ").withStyle(ChatFormatting.AQUA))
                .append(giver.getDisplayName().copy().withStyle(ChatFormatting.WHITE))
                .append(Component.literal(" gifted ").withStyle(ChatFormatting.GRAY))
                .append(receiver.getDisplayName().copy().withStyle(ChatFormatting.WHITE))
                .append(Component.literal(" a ").withStyle(ChatFormatting.GRAY))
                .append(Component.literal("[" + itemDisplayName + "]").withStyle(ChatFormatting.LIGHT_PURPLE))
                .append(Component.literal("! ✦").withStyle(ChatFormatting.AQUA));
        // Gifts use a higher pitch (1.5) and a lower volume (0.5) than unlocks (1.2, 0.6), so the
        // two announcements sound different.
        broadcastMessageAndSound(server, msg, ModSounds.GIFT_SEND, 0.5f, 1.5f);
        Wots.LOGGER.debug("[WOTS] Broadcast gift: {} -> {} ({})",
                giver.getName().getString(), receiver.getName().getString(), itemDisplayName);
    }

    /**
     * Sends to each player individually rather than playing one world sound, so every online
     * player hears it regardless of distance. The sound entity packet attaches the sound to the
     * receiving player.
     */
    private static void broadcastMessageAndSound(MinecraftServer server, Component message,
                                                  SoundEvent sound,
                                                  float volume, float pitch) {
        for (ServerPlayer p : server.getPlayerList().getPlayers()) {
            p.sendSystemMessage(message);
            // A sound failure is caught per player and only logged, so the chat message already
            // sent stands and the loop moves on to the next player.
            try {
                ClientboundSoundEntityPacket pkt = new ClientboundSoundEntityPacket(
                        BuiltInRegistries.SOUND_EVENT.wrapAsHolder(sound),
                        SoundSource.PLAYERS,
                        p,
                        volume,
                        pitch,
                        p.level().getRandom().nextLong()    // seed
                );
                p.connection.send(pkt);
            } catch (Exception e) {
                Wots.LOGGER.warn("[WOTS] Could not play broadcast sound: {}", e.getMessage());
            }
        }
    }
}
