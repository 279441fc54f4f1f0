// Stand-in for GeckoLib's GeoItemRenderer: renders a GeckoLib item stack, one trace line per submission.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.constant.DataTickets;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class GeoItemRenderer<T extends Item & GeoAnimatable> {
    protected final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) { this.model = model; }

    /** Extracts one stack (its item must be this renderer's item) into a fresh render state. */
    @SuppressWarnings("unchecked")
    public GeoRenderState extractRenderState(ItemStack stack, ItemDisplayContext context, long gameTime) {
        T animatable = (T) stack.getItem();
        RenderData data = new RenderData(stack, context);
        GeoRenderState state = new GeoRenderState.Impl();
        state.addGeckolibData(DataTickets.PLAYING_ANIMATION, animatable.getAnimatableInstanceCache().getManager().describePlaying(gameTime));
        captureDefaultRenderState(animatable, data, state, 0f);
        model.addAdditionalStateData(animatable, data, state);
        return state;
    }

    public void captureDefaultRenderState(T animatable, RenderData relatedState, GeoRenderState renderState, float partialTick) {
        renderState.addGeckolibData(DataTickets.ANIMATION_RESOURCE, model.getAnimationResource(animatable));
    }

    public void adjustRenderPose(RenderPassInfo<GeoRenderState> info) {}

    public RenderType getRenderType(GeoRenderState renderState, Identifier texture) { return RenderTypes.entityTranslucent(texture); }

    public void submit(GeoRenderState state, PoseStack poseStack, SubmitNodeCollector collector, String subject) {
        poseStack.pushPose();
        // No centring translation is applied here, while GeckoLib's GeoItemRenderer first shifts
        // the model by half a block.
        adjustRenderPose(new RenderPassInfo<>(poseStack, state));
        Identifier texture = model.getTextureResource(state);
        collector.submitGeoModel(poseStack, subject, model.getModelResource(state), texture,
                state.getGeckolibData(DataTickets.ANIMATION_RESOURCE), state.getGeckolibData(DataTickets.PLAYING_ANIMATION),
                getRenderType(state, texture));
        poseStack.popPose();
    }

    public record RenderData(ItemStack itemStack, ItemDisplayContext renderPerspective) {}
}
