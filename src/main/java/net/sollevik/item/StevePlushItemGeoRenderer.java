package net.sollevik.item;

import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.CustomData;
import net.sollevik.client.skin.StevePlushGeoModel;

/**
 * Renders the Steve plush in the player's hand / inventory. Reads the
 * PlayerName from the BlockItem's custom data and feeds it into render
 * state so StevePlushItemGeoModel picks the right skin per item stack.
 */
public class StevePlushItemGeoRenderer extends GeoItemRenderer<StevePlushBlockItem> {
    public StevePlushItemGeoRenderer() {
        super(new StevePlushItemGeoModel<>());
    }

    /**
     * Runs for each render so each stack passes its own name; the renderer itself is shared.
     */
    @Override
    public void captureDefaultRenderState(StevePlushBlockItem animatable, RenderData relatedState,
                                           GeoRenderState renderState, float partialTick) {
        super.captureDefaultRenderState(animatable, relatedState, renderState, partialTick);

        String name = "";
        CustomData customData = relatedState.itemStack().get(DataComponents.CUSTOM_DATA);
        if (customData != null) {
            CompoundTag nbt = customData.copyTag();
            // A missing or non-string PlayerName gives "", which the model treats as no custom
            // skin.
            name = nbt.getStringOr("PlayerName", "");
        }
        // Always written, even when empty, so a name from an earlier stack is never reused.
        renderState.addGeckolibData(StevePlushGeoModel.PLAYER_NAME, name);
    }
}
