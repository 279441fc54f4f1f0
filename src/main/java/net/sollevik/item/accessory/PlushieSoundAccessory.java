package net.sollevik.item.accessory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Capability for plushie items that can play their sounds while carried
 * by a player.
 */
public interface PlushieSoundAccessory {
    /**
     * Play the next sound from the item's sound queue.
     *
     * @param player the player carrying the item; the sound is played at
     *               this player.
     * @param stack  the item stack. Variant-aware items use this to read
     *               the variant from the stack's custom data.
     */
    void playNextPlushieSound(Player player, ItemStack stack);
}
