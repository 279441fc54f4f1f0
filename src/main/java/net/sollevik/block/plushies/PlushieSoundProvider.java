package net.sollevik.block.plushies;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Implemented by plushie blocks that respond to a player interacting with them,
 * either placed directly or sitting on a plushie shelf.
 */
public interface PlushieSoundProvider {

    /**
     * Called when a player interacts with this plushie, placed or on a shelf.
     * The implementation is responsible for the complete interaction response,
     * such as sounds and animations.
     *
     * @param level    the level the player is in; may be client-side
     * @param shelfPos the position of the shelf, or of the placed plushie
     * @param slot     the shelf slot index the player clicked
     * @param player   the player who interacted
     */
    void onShelfInteract(Level level, BlockPos shelfPos, int slot, Player player);
}
