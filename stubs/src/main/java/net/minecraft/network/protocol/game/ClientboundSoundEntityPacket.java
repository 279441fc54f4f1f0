// Stand-in for Minecraft's ClientboundSoundEntityPacket: a sound played at an entity.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;

public record ClientboundSoundEntityPacket(Holder<SoundEvent> sound, SoundSource source, int entityId,
                                           float volume, float pitch, long seed) implements Packet<ClientGamePacketListener> {
    public ClientboundSoundEntityPacket(Holder<SoundEvent> sound, SoundSource source, Entity entity, float volume, float pitch, long seed) {
        this(sound, source, entity.getId(), volume, pitch, seed);
    }

    @Override public void handle(ClientGamePacketListener listener) { listener.handleSoundEntityEvent(this); }

    @Override public String toString() {
        return String.format(java.util.Locale.ROOT, "SoundEntity[%s %s at entity %d volume=%.2f pitch=%.2f]",
                sound.value().location(), source.getName(), entityId, volume, pitch);
    }
}
