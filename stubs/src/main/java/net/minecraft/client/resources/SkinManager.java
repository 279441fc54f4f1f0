// Stand-in for Minecraft's SkinManager: loads a profile's skin from Mojang's skin server, here the host's stand-in for it.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import host.MojangServices;
import host.Trace;
import net.minecraft.world.entity.player.PlayerSkin;

public class SkinManager {
    /**
     * Returns an already finished future, unlike the game's SkinManager, which loads skins
     * asynchronously.
     */
    public CompletableFuture<Optional<PlayerSkin>> get(GameProfile profile) {
        Optional<PlayerSkin> skin = MojangServices.skin(profile);
        Trace.line("[skin] " + profile.name() + "'s skin: " + skin.map(s -> s.body().texturePath() + " (" + s.model().name().toLowerCase(Locale.ROOT) + ")").orElse("none"));
        return CompletableFuture.completedFuture(skin);
    }
}
