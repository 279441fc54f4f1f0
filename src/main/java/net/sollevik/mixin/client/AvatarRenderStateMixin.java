package net.sollevik.mixin.client;

import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.sollevik.client.renderer.PlushieRenderStateAccess;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Mixin on {@link net.minecraft.client.renderer.entity.state.AvatarRenderState}
 * that adds two {@link ItemStackRenderState} slots for plushie accessories.
 * The state-extractor mixin ({@link AvatarRendererMixin}) populates them from
 * the player's equipped plushies (synced cache for remote players, local
 * inventory for the controlling player).
 */
@Mixin(AvatarRenderState.class)
public class AvatarRenderStateMixin implements PlushieRenderStateAccess {

    /**
     * Each render state owns this instance. AvatarRendererMixin clears and refills it on every
     * extraction rather than replacing it.
     */
    @Unique
    private final ItemStackRenderState wots$hatPlushie = new ItemStackRenderState();

    @Unique
    private final ItemStackRenderState wots$backPlushie = new ItemStackRenderState();

    @Override
    public ItemStackRenderState wots$getHatPlushieState() { return wots$hatPlushie; }

    @Override
    public ItemStackRenderState wots$getBackPlushieState() { return wots$backPlushie; }
}
