// Stand-in for Minecraft's SkinManager with Mojang's skin server out of reach: every profile gets the default skin its UUID selects, as the game does when a skin cannot be fetched.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import host.Trace;

public class SkinManager {
    public PlayerSkin getInsecureSkin(GameProfile profile) {
        PlayerSkin skin = DefaultPlayerSkin.get(profile.id());
        Trace.line("[skin] lookup " + profile.name() + " -> " + skin.texture() + " (" + skin.model().name().toLowerCase() + ")");
        return skin;
    }
}
