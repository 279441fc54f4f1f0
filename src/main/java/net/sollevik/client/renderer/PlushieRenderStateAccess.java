package net.sollevik.client.renderer;

import net.minecraft.client.renderer.item.ItemStackRenderState;

/**
 * Interface for accessing plushie item render state from player render state through mixin.
 */
public interface PlushieRenderStateAccess {
	/**
	 * Accessors are prefixed with wots$ to avoid clashing with other mixins on the same state
	 * class.
	 */
	ItemStackRenderState wots$getHatPlushieState();
	ItemStackRenderState wots$getBackPlushieState();
}
