// Stand-in for Minecraft's ClientLevel: the client's copy of the world, filled from the server's packets.
package net.minecraft.client.multiplayer;

import host.Trace;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class ClientLevel extends Level {
    public ClientLevel() { super(true); }

    /** The client plays no positional sound of its own; what it hears comes from the server's sound packets. */
    @Override public void playSound(@Nullable Entity source, BlockPos pos, SoundEvent sound, SoundSource category, float volume, float pitch) {}

    /**
     * Prints a line where Minecraft's level spawns the particle.
     */
    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        Trace.line(String.format(java.util.Locale.ROOT, "[client] particle %s at (%.2f, %.2f, %.2f) moving (%.2f, %.2f, %.2f)", particle, x, y, z, dx, dy, dz));
    }
}
