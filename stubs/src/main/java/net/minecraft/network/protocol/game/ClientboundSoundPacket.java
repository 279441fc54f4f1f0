// Stand-in for Minecraft's ClientboundSoundPacket: a sound played at a position.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

/**
 * Unlike Minecraft's, holds a bare SoundEvent, not a Holder, and unrounded coordinates.
 */
public record ClientboundSoundPacket(SoundEvent sound, SoundSource source, double x, double y, double z,
                                     float volume, float pitch, long seed) implements Packet<ClientGamePacketListener> {
    @Override public void handle(ClientGamePacketListener listener) { listener.handleSoundEvent(this); }

    @Override public String toString() {
        return String.format(java.util.Locale.ROOT, "Sound[%s %s at (%.1f, %.1f, %.1f) volume=%.2f pitch=%.2f]",
                sound.location(), source.getName(), x, y, z, volume, pitch);
    }
}
