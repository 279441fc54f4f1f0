/*
 * Renders the Steve plush block entity through StevePlushGeoModel and adds the block entity's
 * stored player name to the render state under StevePlushGeoModel.PLAYER_NAME.
 */
package net.sollevik.client.renderer;

import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.sollevik.block.entity.StevePlushBlockEntity;
import net.sollevik.client.skin.StevePlushGeoModel;

public class StevePlushBlockEntityRenderer extends GeoBlockRenderer<StevePlushBlockEntity, BlockEntityRenderState> {

	public StevePlushBlockEntityRenderer(BlockEntityRendererProvider.Context ctx) {
		super(ctx, new StevePlushGeoModel());
	}

	@Override
	public void captureDefaultRenderState(StevePlushBlockEntity animatable, Void relatedState, BlockEntityRenderState renderState, float partialTick) {
		// The parent call runs first so the default data is captured before the name is added. The
		// cast requires the block entity render state to also be a GeoRenderState, or it throws
		// ClassCastException.
		super.captureDefaultRenderState(animatable, relatedState, renderState, partialTick);
		((GeoRenderState) renderState).addGeckolibData(StevePlushGeoModel.PLAYER_NAME, animatable.getPlayerName());
	}
}
