package net.sollevik.unlock;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.block.plushies.VariantHolder;
import net.sollevik.broadcast.CollectionBroadcast;

/**
 * Placing a character's plushie discovers that character's hidden variants for the placer.
 */
public final class VariantUnlockManager {
    private VariantUnlockManager() {}

    /**
     * A locked variant belongs to a character when its name starts with "CHARACTER_PLUSH_", for
     * example KRIS_PLUSH_DW for "kris". Each new one is announced, then the placer's client is told.
     */
    public static void onPlushiePlaced(ServerLevel level, BlockPos pos, ServerPlayer player, String character) {
        VariantUnlockData data = VariantUnlockData.get(level.getServer());
        // For example "kris" gives KRIS_PLUSH_, which matches KRIS_PLUSH_DW but not the default
        // KRIS_PLUSH.
        String prefix = character.toUpperCase(Locale.ROOT) + "_PLUSH_";
        boolean any = false;
        // Sorted so announcements come in a fixed order; Set.of iteration order can differ between
        // runs.
        for (String variant : VariantUnlockData.LOCKED_VARIANTS.stream().sorted().toList()) {
            // unlock returns false for a variant already held, so placing the same plushie again
            // announces nothing.
            if (!variant.startsWith(prefix) || !data.unlock(player.getUUID(), variant)) continue;
            any = true;
            CollectionBroadcast.broadcastUnlock(player, displayName(level, pos, variant));
        }
        // One sync after the loop, and none when nothing was new.
        if (any) UnlockSyncHelper.syncToClient(player);
    }

    /** The placed plushie's enum gives the variant's display name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static String displayName(ServerLevel level, BlockPos pos, String variant) {
        // Falls back to the raw constant name when the block entity is missing, is not a
        // VariantHolder, or its enum has no such constant.
        if (level.getBlockEntity(pos) instanceof VariantHolder<?> holder) {
            try {
                return ((PlushieVariant) Enum.valueOf((Class) holder.variantEnumClass(), variant)).displayName();
            } catch (IllegalArgumentException ignored) {
                // Not this plushie's variant; the name is shown as it is.
            }
        }
        return variant;
    }
}
