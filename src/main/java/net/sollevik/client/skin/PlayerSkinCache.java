package net.sollevik.client.skin;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;

/**
 * Client-side skin per player name, from the game's own skin cache: the name's profile is resolved
 * and its skin loaded there, and until that answer has come the default skin is given.
 */
public final class PlayerSkinCache {
    /** Shown when no name is set. */
    public static final Identifier STEVE_TEXTURE = Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");

    /**
     * One shared instance; the class keeps no state of its own.
     */
    private static final PlayerSkinCache INSTANCE = new PlayerSkinCache();

    public static PlayerSkinCache getInstance() { return INSTANCE; }

    public SkinData getSkin(String name) {
        // Nothing is stored here: each call asks the game's cache again, so a skin that loads
        // later appears on the next call.
        PlayerSkin skin = Minecraft.getInstance().playerSkinRenderCache().getOrDefault(ResolvableProfile.createUnresolved(name)).playerSkin();
        // slim is true only for the SLIM model type; every other model counts as wide.
        return new SkinData(skin.body().texturePath(), skin.model() == PlayerModelType.SLIM);
    }

    public record SkinData(Identifier texture, boolean slim) {}
}
