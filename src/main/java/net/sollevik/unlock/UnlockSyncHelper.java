/*
 * Keeps plush variant unlocks in step between server and client: the server reads a player's
 * unlocks from VariantUnlockData and sends them in a payload, and the client keeps the received
 * set in a static cache that isUnlockedClient reads. On join, advancement-based unlocks are
 * applied before sending. getHintText builds grey tooltip lines from the enum name and two
 * line-count tables.
 */
package net.sollevik.unlock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.sollevik.network.SyncVariantUnlocksPayload;

public class UnlockSyncHelper {

    /**
     * Client-side copy of the last synced unlocks, replaced whole on each update rather than
     * merged.
     */
    private static Set<String> clientUnlocks = new HashSet<>();

    public static boolean isUnlockedClient(String enumName) {
        if (VariantUnlockData.DEFAULT_VARIANTS.contains(enumName)) return true;
        // Variants in neither list count as unlocked, so only LOCKED_VARIANTS entries depend on
        // the cache.
        if (!VariantUnlockData.LOCKED_VARIANTS.contains(enumName)) return true;
        return clientUnlocks.contains(enumName);
    }

    public static void updateClientCache(Set<String> unlocks) {
        // Copying means later changes to the caller's set do not alter the cache.
        clientUnlocks = new HashSet<>(unlocks);
    }

    public static void syncToClient(ServerPlayer player) {
        VariantUnlockData data = VariantUnlockData.get(player.level().getServer());
        Set<String> unlocks = data.getUnlockedVariants(player.getUUID());
        ServerPlayNetworking.send(player, new SyncVariantUnlocksPayload(unlocks));
    }

    public static void onPlayerJoin(ServerPlayer player) {
        // Advancements are turned into unlocks first, so the payload sent next already includes
        // them.
        AdvancementHelper.syncAdvancementsToUnlocks(player);
        syncToClient(player);
    }

    /**
     * Keys are lowercase character.variant pairs; values are how many numbered hint lines exist
     * for that pair.
     */
    private static final Map<String, Integer> SPECIFIC_LINE_COUNTS = Map.ofEntries(
            Map.entry("lizzy.smirk", 3), Map.entry("lizzy.ohno", 3),
            Map.entry("n.maid", 2), Map.entry("jax.maid", 2),
            Map.entry("gabriel.maid", 3),
            Map.entry("kris.dw", 2));
    private static final Map<String, Integer> SHARED_LINE_COUNTS = Map.of(
            "sadge", 2, "sad", 2, "traumatized", 2, "spooked", 2,
            "scaredaf", 2, "drunk", 2, "angyaf", 2, "worriedaf", 2);

    // Enum names look like CHARACTER_PLUSH_VARIANT; character-specific hints win over shared ones.
    public static List<Component> getHintText(String enumName) {
        int sep = enumName.indexOf("_PLUSH_");
        if (sep < 0) return List.of();
        String character = enumName.substring(0, sep).toLowerCase(Locale.ROOT);
        // For N_PLUSH_MAID, sep is 1, character is "n" and shortName is "maid", so key n.maid
        // gives 2 lines: hint.wots.n.maid.1 and hint.wots.n.maid.2.
        String shortName = enumName.substring(sep + "_PLUSH_".length()).toLowerCase(Locale.ROOT);
        Integer specific = SPECIFIC_LINE_COUNTS.get(character + "." + shortName);
        if (specific != null) return buildLines("hint.wots." + character + "." + shortName, specific);
        Integer shared = SHARED_LINE_COUNTS.get(shortName);
        if (shared != null) return buildLines("hint.wots.shared." + shortName, shared);
        return List.of();
    }

    private static List<Component> buildLines(String baseKey, int count) {
        List<Component> lines = new ArrayList<>(count);
        // Line keys are numbered from 1 up to count inclusive.
        for (int i = 1; i <= count; i++) {
            lines.add(Component.translatable(baseKey + "." + i).withStyle(ChatFormatting.GRAY));
        }
        return lines;
    }
}
