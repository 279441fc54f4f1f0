// Stand-in for Mojang's profile and skin services, which are out of reach: they know the players who have joined this game and nothing else.
package host;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.server.players.ProfileResolver;
import net.minecraft.world.entity.player.PlayerSkin;

public final class MojangServices implements ProfileResolver {
    /** By lower-case name: Mojang matches names without regard to case. */
    private static final Map<String, GameProfile> PROFILES = new HashMap<>();
    private static final Map<UUID, PlayerSkin> SKINS = new HashMap<>();

    /** A joining player gets a skin of their own: a texture named after them, on the arm model of their UUID's default skin. */
    static void register(GameProfile profile) {
        String name = profile.name().toLowerCase(Locale.ROOT);
        PROFILES.put(name, profile);
        SKINS.put(profile.id(), new PlayerSkin(new ClientAsset.ResourceTexture(Identifier.withDefaultNamespace("skins/" + name)),
                DefaultPlayerSkin.get(profile.id()).model()));
    }

    @Override
    public Optional<GameProfile> fetchByName(String name) { return Optional.ofNullable(PROFILES.get(name.toLowerCase(Locale.ROOT))); }

    public static Optional<PlayerSkin> skin(GameProfile profile) { return Optional.ofNullable(SKINS.get(profile.id())); }
}
