// Stand-in for GeckoLib's GeoEntityRenderer: renders a GeckoLib entity, one trace line per frame.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.constant.DataTickets;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable, R extends EntityRenderState & GeoRenderState>
        extends EntityRenderer<T, R> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    @SuppressWarnings("unchecked")
    public R createRenderState() { return (R) new EntityRenderState(); }

    @Override
    public void extractRenderState(T animatable, R state, float partialTick) {
        super.extractRenderState(animatable, state, partialTick);
        state.getDataMap().clear();
        state.addGeckolibData(DataTickets.PLAYING_ANIMATION,
                animatable.getAnimatableInstanceCache().getManager().describePlaying(animatable.level().getGameTime()));
        captureDefaultRenderState(animatable, null, state, partialTick);
        model.addAdditionalStateData(animatable, null, state);
    }

    public void captureDefaultRenderState(T animatable, @Nullable Void relatedState, R renderState, float partialTick) {
        renderState.addGeckolibData(DataTickets.ANIMATION_RESOURCE, model.getAnimationResource(animatable));
    }

    public void adjustRenderPose(RenderPassInfo<R> info) {}

    public RenderType getRenderType(R renderState, Identifier texture) { return RenderTypes.entityCutoutNoCull(texture); }

    @Override
    public void submit(R state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        // No body-yaw rotation is applied before submitting, whereas GeckoLib turns an entity's
        // model to its body rotation.
        adjustRenderPose(new RenderPassInfo<>(poseStack, state));
        Identifier texture = model.getTextureResource(state);
        collector.submitGeoModel(poseStack, "entity " + BuiltInRegistries.ENTITY_TYPE.getKey(state.entityType) + " #" + state.id,
                model.getModelResource(state), texture, state.getGeckolibData(DataTickets.ANIMATION_RESOURCE),
                state.getGeckolibData(DataTickets.PLAYING_ANIMATION), getRenderType(state, texture));
        poseStack.popPose();
    }
}
