/*
 * Item renderer for this plush that swaps the default render type for a cutout type with back-face
 * culling, so fully transparent texture pixels are discarded and faces pointing away from the
 * camera are skipped.
 */
package net.sollevik.item;

import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.resources.Identifier;

public class JohnEgbertItemGeoRenderer extends GeoItemRenderer<JohnEgbertPlushBlockItem> {
    public JohnEgbertItemGeoRenderer(GeoModel<JohnEgbertPlushBlockItem> model) {
        super(model);
    }

    @Override
    public RenderType getRenderType(GeoRenderState renderState, Identifier texture) {
        return RenderTypes.entityCutoutCull(texture);
    }
}
