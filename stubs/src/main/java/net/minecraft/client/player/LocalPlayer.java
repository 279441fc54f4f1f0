// Stand-in for Minecraft's LocalPlayer: the client's own player.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import host.Trace;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvent;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, GameProfile profile) { super(level, profile); }

    /** Sounds the client makes for its own player, such as UI sounds, play only here. */
    @Override public void playSound(SoundEvent sound, float volume, float pitch) {
        // Traced only; Minecraft plays it locally.
        Trace.line(String.format(java.util.Locale.ROOT, "[client] sound %s volume=%.2f pitch=%.2f", sound.location(), volume, pitch));
    }
}
