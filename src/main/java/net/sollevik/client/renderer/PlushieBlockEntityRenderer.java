/*
 * Generic GeckoLib renderer for plushie block entities. After the default pose adjustment, it
 * turns the model about the vertical axis by a rotation index read from the render pass's GeckoLib
 * data under PlushieGeoModel.ROTATION_INDEX.
 */
package net.sollevik.client.renderer;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.sollevik.block.plushies.PlushieGeoModel;

public class PlushieBlockEntityRenderer<T extends BlockEntity & GeoBlockEntity> extends GeoBlockRenderer<T, BlockEntityRenderState> {
	public PlushieBlockEntityRenderer(BlockEntityRendererProvider.Context ctx, GeoModel<T> model) {
		super(ctx, model);
	}

	@Override
	public void adjustRenderPose(RenderPassInfo<BlockEntityRenderState> info) {
		super.adjustRenderPose(info);
		// If no index was stored, the lookup yields null and the pose stays as the parent set it.
		Integer rot = info.getOrDefaultGeckolibData(PlushieGeoModel.ROTATION_INDEX, null);
		if (rot != null) {
			// Each index step is 22.5 degrees, a sixteenth of a turn, negated: index 4 gives -90
			// degrees about positive Y.
			info.poseStack().mulPose(Axis.YP.rotationDegrees(-rot * 22.5F));
		}
	}
}
