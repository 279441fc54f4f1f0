/*
 * Draws the plushie item shown on a pedestal block entity, spinning above the block. Rendering
 * runs in two phases. extractRenderState copies what is needed from the block entity into a
 * reusable State: a presence flag, an interpolated angle and the resolved item model. submit later
 * draws from that State alone, without touching the block entity. The plushie is drawn as an item
 * model in the FIXED display context rather than as a block model.
 */
package net.sollevik.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.feature.ModelFeatureRenderer;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.phys.Vec3;
import net.sollevik.block.entity.PlushiePedestalBlockEntity;

/**
 * Renderer for the plushie pedestal block entity.
 * Implements BlockEntityRenderer and renders the currently displayed plushie
 * rotating on top of the pedestal.
 */
@Environment(EnvType.CLIENT)
public class PlushiePedestalBlockEntityRenderer
		implements
			BlockEntityRenderer<PlushiePedestalBlockEntity, PlushiePedestalBlockEntityRenderer.State> {

	/**
	 * Taken once from the provider context and used on every extraction to turn the displayed
	 * stack into renderable item state.
	 */
	private final ItemModelResolver itemModelResolver;

	public PlushiePedestalBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
		this.itemModelResolver = ctx.itemModelResolver();
	}

	/**
	 * State for rendering the plushie pedestal.
	 */
	public static class State extends BlockEntityRenderState {
		/**
		 * Reused across frames and refilled only while a plushie is present, so with hasPlushie
		 * false it can still hold an earlier model.
		 */
		public final ItemStackRenderState plushieState = new ItemStackRenderState();
		public float rotation;
		public boolean hasPlushie;
	}

	@Override
	public State createRenderState() {
		return new State();
	}

	@Override
	public void extractRenderState(PlushiePedestalBlockEntity be,
	                                State state,
	                                float partialTick,
	                                Vec3 cameraPos,
	                                ModelFeatureRenderer.CrumblingOverlay crumblingOverlay) {
		BlockEntityRenderer.super.extractRenderState(be, state, partialTick, cameraPos, crumblingOverlay);

		state.hasPlushie = be.hasPlushie();
		if (state.hasPlushie) {
			// The rotation is interpolated between ticks at the block entity's own speed per tick,
			// so the motion does not stutter between ticks.
			state.rotation = be.getRotationAngle() + PlushiePedestalBlockEntity.ROTATION_SPEED * partialTick;

			// The packed block position cast to int gives each pedestal a fixed seed, so the item
			// model resolves the same way every frame.
			int seed = (int) be.getBlockPos().asLong();
			itemModelResolver.updateForTopItem(
				state.plushieState,
				be.getDisplayedPlushie(),
				ItemDisplayContext.FIXED,
				be.getLevel(),
				null,
				seed
			);
		}
	}

	@Override
	public void submit(State state,
	                   PoseStack matrices,
	                   SubmitNodeCollector collector,
	                   CameraRenderState cameraState) {
		// The flag catches a pedestal without a plushie and a state still holding an old model;
		// isEmpty catches a displayed stack that resolved to nothing drawable.
		if (!state.hasPlushie || state.plushieState.isEmpty()) {
			return;
		}

		// The push and pop bracket keeps this translation, rotation and scale from leaking into
		// whatever is drawn next with the same stack.
		matrices.pushPose();

		// Place the plushie centered on top of the pedestal
		matrices.translate(0.5F, 1.0F, 0.5F);

		// Rotate plushie
		matrices.mulPose(Axis.YP.rotationDegrees(state.rotation));

		// A factor of 1 on every axis leaves the plushie at its item-model size; change these
		// values to resize it.
		matrices.scale(1.0F, 1.0F, 1.0F);

		// Uses the light captured for the block during extraction and no overlay texture.
		state.plushieState.submit(matrices, collector, state.lightCoords, OverlayTexture.NO_OVERLAY, 0);

		matrices.popPose();
	}
}
