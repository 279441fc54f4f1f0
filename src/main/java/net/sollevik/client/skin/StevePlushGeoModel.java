package net.sollevik.client.skin;

import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;
import net.sollevik.block.entity.StevePlushBlockEntity;

/**
 * Geo model for the {@link StevePlushBlockEntity}. Switches between the Steve (wide) and Alex (slim)
 * rigs and the matching skinned texture based on the player name passed at render time.
 *
 * <p>Both rigs share the {@code steve_plush} animation.</p>
 */
public class StevePlushGeoModel extends GeoModel<StevePlushBlockEntity> {

    /** Extra data ticket carrying the player name used for the {@link PlayerSkinCache} lookup. */
    public static final DataTicket<String> PLAYER_NAME =
            DataTickets.create("wots:player_name", String.class);

    private static final Identifier GEO_WIDE = Identifier.fromNamespaceAndPath("wots", "steve_plush");
    private static final Identifier GEO_SLIM = Identifier.fromNamespaceAndPath("wots", "alex_plush");
    private static final Identifier ANIMATION = Identifier.fromNamespaceAndPath("wots", "steve_plush");

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        // An absent or empty name skips the skin cache entirely and falls back to the wide rig.
        String name = renderState.getOrDefaultGeckolibData(PLAYER_NAME, "");
        if (!name.isEmpty()) {
            PlayerSkinCache.SkinData skin = PlayerSkinCache.getInstance().getSkin(name);
            // Only the slim flag of the cached skin picks the Alex rig; every other case,
            // including a name with no slim skin, uses the wide rig.
            if (skin.slim()) return GEO_SLIM;
        }
        return GEO_WIDE;
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        // Must read the same ticket with the same default as getModelResource so rig and texture
        // agree for a given name.
        String name = renderState.getOrDefaultGeckolibData(PLAYER_NAME, "");
        if (!name.isEmpty()) {
            PlayerSkinCache.SkinData skin = PlayerSkinCache.getInstance().getSkin(name);
            // Whatever texture the cache returns for a non-empty name is used as-is; the Steve
            // default applies only when no name is present.
            return skin.texture();
        }
        return PlayerSkinCache.STEVE_TEXTURE;
    }

    @Override
    public Identifier getAnimationResource(StevePlushBlockEntity animatable) {
        // Both rigs resolve to this one animation file, so bone names must match across the wide
        // and slim models.
        return ANIMATION;
    }
}
