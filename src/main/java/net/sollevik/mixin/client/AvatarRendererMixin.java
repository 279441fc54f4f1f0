/*
 * Runs after the vanilla render-state extraction for each avatar and refills the two plushie
 * render slots on that state. It takes the stacks from the local inventory or the synced cache,
 * then has the item model resolver build each slot's render data. It relies on
 * AvatarRenderStateMixin having added the accessor interface to the state object.
 */
package net.sollevik.mixin.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.sollevik.client.PlushieClientSync;
import net.sollevik.client.renderer.PlushieRenderStateAccess;
import net.sollevik.inventory.PlushieInventory;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Extracts equipped plushies into the appropriate
 * {@code ItemStackRenderState} per slot so they can be rendered with the
 * supplied {@link ItemDisplayContext}.
 *
 * <p>For the local controlling player, the local {@link PlushieInventory} is
 * read directly. For other players, the cache in {@link PlushieClientSync}
 * provides the stacks, keyed by entity ID.
 */
@Mixin(AvatarRenderer.class)
public abstract class AvatarRendererMixin {

    @Inject(method = "extractRenderState(Lnet/minecraft/world/entity/Avatar;Lnet/minecraft/client/renderer/entity/state/AvatarRenderState;F)V", at = @At("TAIL"))
    private void wots$extractPlushieRenderState(
            Avatar entity, AvatarRenderState state, float partialTick, CallbackInfo ci) {

        // This cast only succeeds because AvatarRenderStateMixin makes every AvatarRenderState
        // implement PlushieRenderStateAccess.
        PlushieRenderStateAccess access = (PlushieRenderStateAccess) state;
        // Clear both slots first so that a slot left empty below keeps no contents from an earlier
        // extraction into this same state object.
        access.wots$getHatPlushieState().clear();
        access.wots$getBackPlushieState().clear();

        ItemStack hat = ItemStack.EMPTY;
        ItemStack back = ItemStack.EMPTY;
        if (entity instanceof Player player
                && player == Minecraft.getInstance().player) {
            PlushieInventory inv = PlushieInventory.get(player);
            hat = inv.getItem(PlushieInventory.HAT_SLOT);
            back = inv.getItem(PlushieInventory.BACK_SLOT);
        } else {
            // The cached array holds the hat at index 0 and the back plushie at index 1. When it
            // is null because the entity id has no entry, both slots stay empty.
            ItemStack[] cached = PlushieClientSync.getEquipped(entity.getId());
            if (cached != null) {
                hat = cached[0];
                back = cached[1];
            }
        }

        ItemModelResolver resolver = Minecraft.getInstance().getItemModelResolver();
        // Empty stacks are skipped, which leaves their states cleared. The hat renders with the
        // HEAD display context and the back plushie with FIXED.
        if (!hat.isEmpty()) {
            resolver.updateForLiving(access.wots$getHatPlushieState(), hat, ItemDisplayContext.HEAD, entity);
        }
        if (!back.isEmpty()) {
            resolver.updateForLiving(access.wots$getBackPlushieState(), back, ItemDisplayContext.FIXED, entity);
        }
    }
}
