// Stand-in for Minecraft's RegistryFriendlyByteBuf: the byte buffer play-phase packets are written to.
package net.minecraft.network;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * Needs no registry access, unlike the game's constructor.
     */
    public RegistryFriendlyByteBuf() {}
}
