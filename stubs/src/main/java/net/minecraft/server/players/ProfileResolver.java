// Stand-in for Minecraft's ProfileResolver: finds a player's full profile by name.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;

import java.util.Optional;

public interface ProfileResolver {
    Optional<GameProfile> fetchByName(String name);
}
