// Stand-in for Minecraft's DefaultPlayerSkin: the built-in skins, one chosen by a player's UUID.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;

public final class DefaultPlayerSkin {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    private DefaultPlayerSkin() {}

    /** Every name comes slim and wide; the UUID's hash picks one of the eighteen. */
    public static PlayerSkin get(UUID id) {
        int index = Math.floorMod(id.hashCode(), NAMES.length * 2);
        PlayerModelType model = index < NAMES.length ? PlayerModelType.SLIM : PlayerModelType.WIDE;
        String folder = model == PlayerModelType.SLIM ? "slim" : "wide";
        return new PlayerSkin(new ClientAsset.ResourceTexture(Identifier.withDefaultNamespace(
                "textures/entity/player/" + folder + "/" + NAMES[index % NAMES.length] + ".png")), model);
    }
}
