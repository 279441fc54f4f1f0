/*
 * Renders thrown plush entities with ThrownPlushGeoModel and chooses the render type per
 * character, using the character id stored in the render state.
 */
package net.sollevik.client.renderer;

import com.geckolib.renderer.GeoEntityRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;
import net.sollevik.entity.ThrownPlushEntity;

public class ThrownPlushEntityRenderer extends GeoEntityRenderer<ThrownPlushEntity, EntityRenderState> {
	public ThrownPlushEntityRenderer(EntityRendererProvider.Context context) {
		super(context, new ThrownPlushGeoModel());
	}

	@Override
	public RenderType getRenderType(EntityRenderState renderState, Identifier texture) {
		// ThrownPlushGeoModel.addAdditionalStateData stores this value; if it is missing, the
		// empty default matches no special case.
		String character = ((GeoRenderState) renderState).getOrDefaultGeckolibData(ThrownPlushGeoModel.CHAR_TICKET, "");
		// Only john_egbert_plush switches to cutout with back-face culling. Every other character,
		// including the empty default, keeps the parent's render type.
		if ("john_egbert_plush".equals(character)) {
			return RenderTypes.entityCutoutCull(texture);
		}
		return super.getRenderType(renderState, texture);
	}
}
