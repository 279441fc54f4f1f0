package net.sollevik.block.plushies;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.Locale;
import java.util.function.Function;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

import org.jetbrains.annotations.Nullable;

/**
 * Shared GeckoLib item model for inventory/hand rendering of plushie items.
 * Like {@link PlushieGeoModel} but reads the variant from the item stack's
 * custom data in the {@code RenderData} passed through the item renderer.
 */
public class PlushieItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {

    private static final DataTicket<String>  VARIANT_TEXTURE = DataTickets.create("wots:item_variant_texture", String.class);
    private static final DataTicket<String>  VARIANT_MODEL   = DataTickets.create("wots:item_variant_model",   String.class);

    private final Identifier modelId;
    private final Identifier animId;
    private final Identifier defaultTextureId;
    @Nullable
    private final Function<String, ? extends PlushieVariant> variantLookup;

    /** Use when the geo model and default texture share a name. */
    public PlushieItemGeoModel(String geoName, String animName) {
        this(geoName, animName, geoName, null);
    }

    /** Use when geo model and texture names differ. */
    public PlushieItemGeoModel(String geoName, String animName, String textureName) {
        this(geoName, animName, textureName, null);
    }

    /**
     * Use for multi-variant plushies: a {@code variantLookup} maps a variant
     * enum name to the resolved {@link PlushieVariant} entry so we can read
     * {@link PlushieVariant#textureName()} / {@link PlushieVariant#modelName()}.
     * Without this lookup, falls back to the variant enum name lowercased.
     */
    public PlushieItemGeoModel(String geoName, String animName, String textureName,
                               @Nullable Function<String, ? extends PlushieVariant> variantLookup) {
        this.modelId          = Identifier.fromNamespaceAndPath("wots", geoName);
        this.animId           = Identifier.fromNamespaceAndPath("wots", animName);
        this.defaultTextureId = Identifier.fromNamespaceAndPath("wots", "textures/block/" + textureName + ".png");
        this.variantLookup    = variantLookup;
    }

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        String variantModel = renderState.getOrDefaultGeckolibData(VARIANT_MODEL, "");
        return variantModel.isEmpty() ? modelId : Identifier.fromNamespaceAndPath("wots", variantModel);
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        String variantName = renderState.getOrDefaultGeckolibData(VARIANT_TEXTURE, "");
        if (!variantName.isEmpty()) {
            return Identifier.fromNamespaceAndPath("wots", "textures/block/" + variantName + ".png");
        }
        return defaultTextureId;
    }

    @Override
    public Identifier getAnimationResource(T entity) { return animId; }

    @Override
    public void addAdditionalStateData(T animatable, Object relatedObject, GeoRenderState renderState) {
        // Only item rendering supplies RenderData; otherwise nothing is added and default
        // resources are used.
        if (!(relatedObject instanceof GeoItemRenderer.RenderData renderData)) return;
        ItemStack stack = renderData.itemStack();
        CustomData customData = stack.get(DataComponents.CUSTOM_DATA);
        if (customData == null) return;
        CompoundTag nbt = customData.copyTag();
        if (!nbt.contains("Variant")) return;
        String variantName = nbt.getStringOr("Variant", "");
        // Any missing or empty variant leaves the default texture and model in place.
        if (variantName.isEmpty()) return;

        String textureOverride = null;
        String modelOverride   = null;
        if (variantLookup != null) {
            PlushieVariant v = variantLookup.apply(variantName);
            // An unknown name from the lookup counts as no override, so the lowercase variant name
            // is used.
            if (v != null) {
                textureOverride = v.textureName();
                modelOverride   = v.modelName();
            }
        }
        String resolvedTexture = (textureOverride != null && !textureOverride.isEmpty())
                ? textureOverride : variantName.toLowerCase(Locale.ROOT);
        renderState.addGeckolibData(VARIANT_TEXTURE, resolvedTexture);

        if (modelOverride != null && !modelOverride.isEmpty()) {
            renderState.addGeckolibData(VARIANT_MODEL, modelOverride);
        }
    }
}
