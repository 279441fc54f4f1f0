/*
 * Resolves the model, texture and animation files in the wots namespace for placed plushie blocks.
 * GeckoLib calls addAdditionalStateData with the block entity, which copies the variant's texture
 * name, any model override and the ROTATION value into the render state. getModelResource and
 * getTextureResource read those entries, treating a missing entry as the empty string. A fixed
 * texture given at construction takes precedence over any variant texture.
 */
package net.sollevik.block.plushies;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;

import java.util.Locale;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Shared GeoModel implementation for all placed plushie blocks.
 *
 * Reads variant texture and model overrides from render state (filled in by
 * {@link #addAdditionalStateData}) and supplies the rotation index from the block state.
 */
public class PlushieGeoModel<T extends GeoBlockEntity> extends GeoModel<T> {

    /**
     * Read back with an empty-string default, so empty means no entry was written.
     */
    private static final DataTicket<String>  VARIANT_TEXTURE = DataTickets.create("wots:variant_texture", String.class);
    private static final DataTicket<String>  VARIANT_MODEL   = DataTickets.create("wots:variant_model",   String.class);
    /**
     * Holds the 0–15 ROTATION value, written only when the block state has that property.
     */
    public  static final DataTicket<Integer> ROTATION_INDEX  = DataTickets.create("wots:rotation_index",  Integer.class);

    private final Identifier modelId;
    private final Identifier animId;
    private final Identifier fixedTextureId;
    private final String geoName;

    /** Use when the block has multiple variants that each provide their own texture. */
    public PlushieGeoModel(String geoName, String animName) {
        this(geoName, animName, null);
    }

    /** Use when the block has a single fixed texture. */
    public PlushieGeoModel(String geoName, String animName, String fixedTexture) {
        this.geoName        = geoName;
        this.modelId        = Identifier.fromNamespaceAndPath("wots", geoName);
        this.animId         = Identifier.fromNamespaceAndPath("wots", animName);
        // For example, fixedTexture "tessa_plush" gives wots:textures/block/tessa_plush.png. Null
        // leaves this field null, so textures come from the variant.
        this.fixedTextureId = fixedTexture != null
                ? Identifier.fromNamespaceAndPath("wots", "textures/block/" + fixedTexture + ".png")
                : null;
    }

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        String variantModel = renderState.getOrDefaultGeckolibData(VARIANT_MODEL, "");
        // A non-empty override is used as the whole resource path, with no prefix or extension
        // added.
        return variantModel.isEmpty() ? modelId : Identifier.fromNamespaceAndPath("wots", variantModel);
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        // Order of choice: the fixed texture, then the variant's texture name, then the geo name
        // under textures/block.
        if (fixedTextureId != null) return fixedTextureId;
        String variantName = renderState.getOrDefaultGeckolibData(VARIANT_TEXTURE, "");
        if (!variantName.isEmpty()) {
            return Identifier.fromNamespaceAndPath("wots", "textures/block/" + variantName + ".png");
        }
        return Identifier.fromNamespaceAndPath("wots", "textures/block/" + geoName + ".png");
    }

    @Override
    public Identifier getAnimationResource(T entity) { return animId; }

    @Override
    public void addAdditionalStateData(T animatable, Object relatedObject, GeoRenderState renderState) {
        if (animatable instanceof VariantHolder<?> vh) {
            PlushieVariant v = vh.getVariant();

            // Resolve texture: override if set, else lowercase variant enum constant name
            String textureOverride = v.textureName();
            // For example, a constant RED with no override yields red and the file
            // wots:textures/block/red.png. Locale.ROOT keeps the lowercasing the same on every
            // system locale.
            String textureName = (textureOverride != null && !textureOverride.isEmpty())
                    ? textureOverride
                    : v.name().toLowerCase(Locale.ROOT);
            renderState.addGeckolibData(VARIANT_TEXTURE, textureName);

            // Swap geo model if overridden
            String modelOverride = v.modelName();
            // Only a non-empty override is stored, so getModelResource otherwise keeps the
            // constructor's model.
            if (modelOverride != null && !modelOverride.isEmpty()) {
                renderState.addGeckolibData(VARIANT_MODEL, modelOverride);
            }
        }

        // Supply block-state rotation
        if (animatable instanceof BlockEntity be) {
            BlockState state = be.getBlockState();
            // Guards getValue, which throws for a state without this property.
            if (state.hasProperty(AbstractPlushieBlock.ROTATION)) {
                renderState.addGeckolibData(ROTATION_INDEX,
                        state.getValue(AbstractPlushieBlock.ROTATION));
            }
        }
    }
}
