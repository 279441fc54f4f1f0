/*
 * Chooses the item's model and texture from a player name stored in the render state, which
 * StevePlushItemGeoRenderer fills in from the stack's custom data. An empty name gives the wide
 * model and PlayerSkinCache.STEVE_TEXTURE without consulting the cache; otherwise the cached skin
 * supplies the texture, and its slim flag picks between the two models.
 */
package net.sollevik.item;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;
import net.sollevik.client.skin.PlayerSkinCache;
import net.sollevik.client.skin.StevePlushGeoModel;

public class StevePlushItemGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private static final Identifier MODEL_WIDE = Identifier.fromNamespaceAndPath("wots", "steve_plush");
    private static final Identifier MODEL_SLIM = Identifier.fromNamespaceAndPath("wots", "alex_plush");
    private static final Identifier ANIM = Identifier.fromNamespaceAndPath("wots", "steve_plush");

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        // If no name was stored, the empty-string default leads to the wide model.
        String name = renderState.getOrDefaultGeckolibData(
                StevePlushGeoModel.PLAYER_NAME, "");
        if (!name.isEmpty()) {
            PlayerSkinCache.SkinData skin = PlayerSkinCache.getInstance().getSkin(name);
            if (skin.slim()) return MODEL_SLIM;
        }
        return MODEL_WIDE;
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        String name = renderState.getOrDefaultGeckolibData(
                StevePlushGeoModel.PLAYER_NAME, "");
        if (!name.isEmpty()) {
            PlayerSkinCache.SkinData skin = PlayerSkinCache.getInstance().getSkin(name);
            return skin.texture();
        }
        return PlayerSkinCache.STEVE_TEXTURE;
    }

    @Override
    public Identifier getAnimationResource(T entity) {
        return ANIM;
    }
}
