// Stand-in for Minecraft's PlayerSkinRenderCache: the client's skins by profile. A lookup resolves the profile by name and loads its skin, once per profile; until that answer has come, the profile's default skin is drawn.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import host.Trace;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.core.UUIDUtil;
import net.minecraft.server.players.ProfileResolver;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.component.ResolvableProfile;

public class PlayerSkinRenderCache {
    private final Map<ResolvableProfile, CompletableFuture<Optional<RenderInfo>>> renderInfoCache = new HashMap<>();
    private final SkinManager skinManager;
    private final ProfileResolver profileResolver;

    public PlayerSkinRenderCache(SkinManager skinManager, ProfileResolver profileResolver) {
        this.skinManager = skinManager;
        this.profileResolver = profileResolver;
    }

    /** The default skin is the one the name's offline UUID selects. */
    public RenderInfo getOrDefault(ResolvableProfile profile) {
        return lookup(profile).getNow(Optional.empty())
                .orElseGet(() -> new RenderInfo(DefaultPlayerSkin.get(UUIDUtil.createOfflinePlayerUUID(profile.name()))));
    }

    public CompletableFuture<Optional<RenderInfo>> lookup(ResolvableProfile profile) {
        return renderInfoCache.computeIfAbsent(profile, p -> {
            Trace.line("[skin] lookup " + p.name());
            return profileResolver.fetchByName(p.name()).map(skinManager::get)
                    .orElse(CompletableFuture.completedFuture(Optional.empty()))
                    .thenApply(skin -> skin.map(RenderInfo::new));
        });
    }

    public record RenderInfo(PlayerSkin playerSkin) {}
}
