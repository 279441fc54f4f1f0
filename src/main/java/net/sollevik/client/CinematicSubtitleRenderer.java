package net.sollevik.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

/**
 * Client-side HUD renderer for cinematic subtitles.
 * Renders text near the bottom of the screen.
 *
 * Features:
 * - Fade-in and fade-out animation
 * - Color-coded speaker name followed by the subtitle text on the same line
 * - Semi-transparent dark background
 */
@Environment(EnvType.CLIENT)
public class CinematicSubtitleRenderer {

    // Current subtitle state
    private static String currentSpeaker = "";
    private static String currentText = "";
    private static int speakerColor = 0xFFFFFF;
    private static long showStartTick = -1;
    private static int durationTicks = 0;
    private static final int FADE_IN_TICKS = 8;
    private static final int FADE_OUT_TICKS = 15;
    private static final int MAX_TEXT_WIDTH = 300;

    /**
     * Show a new subtitle.
     */
    public static void show(String speaker, String text, int color, int holdTicks) {
        currentSpeaker = speaker;
        currentText = text;
        speakerColor = color;
        showStartTick = getCurrentTick();
        // Stored duration includes the fade-out; with no hold given it is 1.5 ticks per character,
        // at least 40. Example: 60 characters give 90 + 15 = 105 ticks.
        durationTicks = holdTicks > 0 ? holdTicks + FADE_OUT_TICKS :
                        Math.max(40, (int)(text.length() * 1.5f)) + FADE_OUT_TICKS;
    }

    /**
     * Show a subtitle with a duration derived from the text length.
     */
    public static void show(String speaker, String text, int color) {
        // A hold of 0 or less selects the length-based duration.
        show(speaker, text, color, 0);
    }

    /**
     * Force-hide the current subtitle.
     */
    public static void clear() {
        // Either field alone stops rendering; both are reset so a stale subtitle cannot reappear.
        showStartTick = -1;
        currentText = "";
    }

    /**
     * Register the HUD renderer.
     */
    public static void register() {
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("wots", "cinematic_subtitle"),
                (ctx, deltaTracker) -> renderSubtitle(ctx)
        );
    }

    private static void renderSubtitle(GuiGraphicsExtractor ctx) {
        Minecraft client = Minecraft.getInstance();
        if (client.level == null || showStartTick < 0 || currentText.isEmpty()) return;

        // Elapsed time uses the world's game time, so it pauses with the game and matches the tick
        // taken in show.
        long now = client.level.getGameTime();
        // A start tick taken from the wall clock before the world loaded lies far ahead of game
        // time; the subtitle then starts now.
        if (showStartTick > now) showStartTick = now;
        long elapsed = now - showStartTick;

        // Check if expired
        if (elapsed >= durationTicks) {
            // Expiry resets state here, so the next frame returns early without work.
            clear();
            return;
        }

        // Calculate fade alpha
        float alpha = 1.0f;
        if (elapsed < FADE_IN_TICKS) {
            alpha = (float) elapsed / FADE_IN_TICKS;
        } else if (elapsed > durationTicks - FADE_OUT_TICKS) {
            alpha = (float)(durationTicks - elapsed) / FADE_OUT_TICKS;
        }
        // Clamped to keep alpha within range.
        alpha = Math.max(0, Math.min(1, alpha));

        int alphaInt = (int)(alpha * 255) << 24;
        // Alpha below 1/255 rounds to zero; drawing with zero alpha would be skipped or opaque, so
        // the frame is dropped.
        if (alphaInt == 0) return;

        Font font = client.font;
        int screenW = ctx.guiWidth();
        int screenH = ctx.guiHeight();

        // ── Speaker name ──────────────────────────────────────────────────────
        String speakerLabel = currentSpeaker + ": ";
        int speakerWidth = font.width(speakerLabel);

        // ── Text lines ────────────────────────────────────────────────────────
        List<FormattedCharSequence> lines = font.split(Component.literal(currentText), MAX_TEXT_WIDTH);
        // An empty split would make lines.get(0) below fail.
        if (lines.isEmpty()) return;

        int lineHeight = 10;
        int totalHeight = lines.size() * lineHeight;
        // The block grows upward so its last line stays 60 pixels above the screen bottom.
        int baseY = screenH - 60 - totalHeight;

        // Center X
        int centerX = screenW / 2;

        // ── Background box ────────────────────────────────────────────────────
        int bgPadding = 4;
        // Only the first line carries the speaker label, so only its width includes it.
        int maxLineWidth = speakerWidth + font.width(lines.get(0));
        for (int i = 1; i < lines.size(); i++) {
            maxLineWidth = Math.max(maxLineWidth, font.width(lines.get(i)));
        }
        int bgHalfWidth = maxLineWidth / 2 + bgPadding;
        // The background peaks at half opacity (0x80) and fades with the text.
        int bgAlpha = (int)(alpha * 0x80) << 24;
        ctx.fill(
                centerX - bgHalfWidth,
                baseY - bgPadding,
                centerX + bgHalfWidth,
                baseY + totalHeight + bgPadding,
                bgAlpha
        );

        // ── Draw speaker name ─────────────────────────────────────────────────
        // First line: speaker name + first line of text
        FormattedCharSequence firstLine = lines.get(0);
        int firstLineWidth = speakerWidth + font.width(firstLine);
        int startX = centerX - firstLineWidth / 2;

        // Speaker name in color
        ctx.text(font, speakerLabel, startX, baseY, (speakerColor & 0x00FFFFFF) | alphaInt, true);

        // Text after speaker name
        ctx.text(font, firstLine, startX + speakerWidth, baseY, 0x00FFFFFF | alphaInt, true);

        // ── Draw remaining lines ──────────────────────────────────────────────
        for (int i = 1; i < lines.size(); i++) {
            FormattedCharSequence line = lines.get(i);
            int lineWidth = font.width(line);
            ctx.text(font, line, centerX - lineWidth / 2, baseY + i * lineHeight, 0x00FFFFFF | alphaInt, true);
        }
    }

    private static long getCurrentTick() {
        Minecraft client = Minecraft.getInstance();
        if (client.level != null) {
            return client.level.getGameTime();
        }
        // Used only when no world is loaded; these values differ from game time, and render moves
        // such a start tick to the game time once the world is drawn.
        return System.currentTimeMillis() / 50; // Fallback: wall-clock time in 50 ms ticks
    }
}
