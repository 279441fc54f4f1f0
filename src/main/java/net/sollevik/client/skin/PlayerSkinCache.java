package net.sollevik.client.skin;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.Identifier;

/**
 * Client-side skin per player name, looked up once through the game's skin manager and kept.
 */
public final class PlayerSkinCache {
    /** Shown when no name is set. */
    public static final Identifier STEVE_TEXTURE = Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");

    private static final PlayerSkinCache INSTANCE = new PlayerSkinCache();

    private final Map<String, SkinData> skins = new HashMap<>();

    public static PlayerSkinCache getInstance() { return INSTANCE; }

    public SkinData getSkin(String name) {
        return skins.computeIfAbsent(name, PlayerSkinCache::lookup);
    }

    /** A name alone gives the player's offline profile, as the game builds one for a name it cannot resolve. */
    private static SkinData lookup(String name) {
        GameProfile profile = new GameProfile(UUIDUtil.createOfflinePlayerUUID(name), name);
        PlayerSkin skin = Minecraft.getInstance().getSkinManager().getInsecureSkin(profile);
        return new SkinData(skin.texture(), skin.model() == PlayerSkin.Model.SLIM);
    }

    public record SkinData(Identifier texture, boolean slim) {}
}
