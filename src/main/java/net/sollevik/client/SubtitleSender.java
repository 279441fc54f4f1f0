package net.sollevik.client;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;
import net.sollevik.network.SubtitlePayload;

/**
 * Server-side utility for sending subtitle data to nearby players.
 */
public class SubtitleSender {

    // ── Name colors (packed RGB int) ──────────────────────────────────────────
    public static final int COLOR_N    = 0xF0C030;  // N — warm yellow
    public static final int COLOR_UZI  = 0x9B8BB4;  // Uzi — muted purple
    public static final int COLOR_CYN  = 0xFFD700;  // CYN — gold
    public static final int COLOR_DOLL = 0xCC4444;  // Doll — muted red

    // ── Radius ────────────────────────────────────────────────────────────────
    private static final double SUBTITLE_RADIUS = 32.0;

    /**
     * Send a subtitle packet to all players within {@link #SUBTITLE_RADIUS}
     * of the given block position.
     */
    public static void sendNearby(ServerLevel world, BlockPos pos, String speaker, String text, int color, int holdTicks) {
        SubtitlePayload payload = new SubtitlePayload(speaker, text, color, holdTicks);
        Vec3 center = Vec3.atCenterOf(pos);
        // Squared distances avoid a square root per player; the radius is exclusive.
        double radiusSq = SUBTITLE_RADIUS * SUBTITLE_RADIUS;

        for (ServerPlayer player : world.getPlayers(p -> p.distanceToSqr(center) < radiusSq)) {
            // Only players in this level are checked, so nearby players in another dimension
            // receive nothing.
            ServerPlayNetworking.send(player, payload);
        }
    }

    /**
     * Send a subtitle directly to a specific player.
     */
    public static void sendToPlayer(ServerPlayer player, String speaker, String text, int color, int holdTicks) {
        ServerPlayNetworking.send(player, new SubtitlePayload(speaker, text, color, holdTicks));
    }
}
