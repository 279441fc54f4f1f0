// Stand-in for GeckoLib's GeoBlockRenderer: renders a GeckoLib block entity, one trace line per frame.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.constant.DataTickets;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable, R extends BlockEntityRenderState & GeoRenderState>
        implements BlockEntityRenderer<T, R> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(BlockEntityRendererProvider.Context context, GeoModel<T> model) { this.model = model; }

    @Override
    @SuppressWarnings("unchecked")
    public R createRenderState() { return (R) new BlockEntityRenderState(); }

    @Override
    public void extractRenderState(T animatable, R state, float partialTick, Vec3 cameraPos,
                                   @Nullable ModelFeatureRenderer.CrumblingOverlay crumbling) {
        BlockEntityRenderer.super.extractRenderState(animatable, state, partialTick, cameraPos, crumbling);
        state.getDataMap().clear();
        Level level = animatable.getLevel();
        state.addGeckolibData(DataTickets.PLAYING_ANIMATION,
                animatable.getAnimatableInstanceCache().getManager().describePlaying(level == null ? 0L : level.getGameTime()));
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
        // Only the centring step is applied; GeckoLib's block renderer also turns the model to the
        // block's facing property, which this stub never does.
        poseStack.translate(0.5f, 0f, 0.5f); // the model stands centred on its block
        adjustRenderPose(new RenderPassInfo<>(poseStack, state));
        Identifier texture = model.getTextureResource(state);
        collector.submitGeoModel(poseStack,
                "block " + BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(state.blockEntityType) + " at " + state.blockPos,
                model.getModelResource(state), texture, state.getGeckolibData(DataTickets.ANIMATION_RESOURCE),
                state.getGeckolibData(DataTickets.PLAYING_ANIMATION), getRenderType(state, texture));
        poseStack.popPose();
    }
}
