/*
 * Renders the John Egbert plush block entity with the plushie rotation handling it inherits from
 * PlushieBlockEntityRenderer, and changes only the render type.
 */
package net.sollevik.client.renderer;

import com.geckolib.model.GeoModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.sollevik.block.entity.JohnEgbertPlushBlockEntity;

public class JohnEgbertPlushBlockEntityRenderer extends PlushieBlockEntityRenderer<JohnEgbertPlushBlockEntity> {

	public JohnEgbertPlushBlockEntityRenderer(BlockEntityRendererProvider.Context ctx, GeoModel<JohnEgbertPlushBlockEntity> model) {
		super(ctx, model);
	}

	@Override
	public RenderType getRenderType(BlockEntityRenderState renderState, Identifier texture) {
		// entityCutoutCull discards transparent texels instead of blending them and skips faces
		// turned away from the camera, so the texture's alpha must be fully on or off.
		return RenderTypes.entityCutoutCull(texture);
	}
}
