// Stand-in for Minecraft's DefaultPlayerSkin: the built-in skins, one chosen by a player's UUID.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.Identifier;

public final class DefaultPlayerSkin {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    private DefaultPlayerSkin() {}

    /** Every name comes slim and wide; the UUID's hash picks one of the eighteen. */
    public static PlayerSkin get(UUID id) {
        int index = Math.floorMod(id.hashCode(), NAMES.length * 2);
        PlayerSkin.Model model = index < NAMES.length ? PlayerSkin.Model.SLIM : PlayerSkin.Model.WIDE;
        String folder = model == PlayerSkin.Model.SLIM ? "slim" : "wide";
        return new PlayerSkin(Identifier.withDefaultNamespace("textures/entity/player/" + folder + "/" + NAMES[index % NAMES.length] + ".png"), model);
    }
}
