package net.sollevik.unlock;

import java.util.Locale;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

/**
 * Turns completed advancements into variant unlocks: a locked variant is unlocked once the player
 * has done the advancement wots:&lt;variant in lower case&gt;.
 */
public final class AdvancementHelper {
    private AdvancementHelper() {}

    /**
     * Only ever unlocks: a revoked advancement leaves the variant unlocked. A locked variant with
     * no matching advancement is skipped, and an already unlocked one does not mark the data dirty
     * again.
     */
    public static void syncAdvancementsToUnlocks(ServerPlayer player) {
        VariantUnlockData data = VariantUnlockData.get(player.level().getServer());
        for (String variant : VariantUnlockData.LOCKED_VARIANTS) {
            AdvancementHolder advancement = player.level().getServer().getAdvancements()
                    .get(Identifier.fromNamespaceAndPath("wots", variant.toLowerCase(Locale.ROOT)));
            if (advancement != null && player.getAdvancements().getOrStartProgress(advancement).isDone()) {
                data.unlock(player.getUUID(), variant);
            }
        }
    }
}
