// Stand-in for Minecraft's ResolvableProfile: a player's profile known only by name until it is resolved.
package net.minecraft.world.item.component;

/**
 * Holds only a name and never resolves, unlike Minecraft.
 */
public record ResolvableProfile(String name) {
    public static ResolvableProfile createUnresolved(String name) { return new ResolvableProfile(name); }
}
