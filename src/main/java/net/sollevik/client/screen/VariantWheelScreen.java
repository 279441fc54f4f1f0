/*
 * Shows a radial wheel that lets the player pick one plushie variant for a block position, then
 * passes the choice to the supplied sender. A tick counter drives the open animation, a short
 * selection bump and a close fade. Each frame adds a vignette and one sector per variant as custom
 * GUI elements, then draws labels and a center name panel. Hover follows the cursor angle, the
 * scroll wheel or the digit keys. A choice is confirmed by left click, a digit key or releasing
 * the sneak key; a locked variant, as reported by UnlockSyncHelper, plays a denial sound instead.
 * Confirming or closing plays a timed fade first, and tick hands off to the base close only when
 * the fade ends, unless reduce motion is on.
 */
package net.sollevik.client.screen;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.sollevik.block.plushies.PlushieVariant;
import net.sollevik.client.WotsClientConfig;
import net.sollevik.mixin.client.GuiGraphicsExtractorAccessor;
import net.sollevik.network.RequestUnlockSyncPayload;
import net.sollevik.unlock.UnlockSyncHelper;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fc;
import org.lwjgl.glfw.GLFW;

/**
 * V must be an enum constant so that name() can key unlock lookups and payloads, and it must be a
 * PlushieVariant so that color() and displayName() can be called on it.
 */
public class VariantWheelScreen<V extends Enum<V> & PlushieVariant> extends Screen {

    // ── Geometry: scale-derived ratios + safety clamps ──────────────────────
    private static final float INNER_FRAC = 0.10f;
    /**
     * Both radii are fractions of the smaller screen dimension. For example, a 480 px tall window
     * gives an outer radius of 0.28 × 480 = 134.4 and an inner radius of 48, both inside their
     * clamps.
     */
    private static final float OUTER_FRAC = 0.28f;

    /**
     * The clamps apply only at the extremes. A 200 px tall window gives 56 for the outer radius,
     * which is raised to 60, and 20 for the inner radius, which is raised to 24.
     */
    private static final float INNER_R_MIN = 24f;
    private static final float INNER_R_MAX = 80f;
    private static final float OUTER_R_MIN = 60f;
    private static final float OUTER_R_MAX = 200f;

    /**
     * Half of the gap is taken off each side of every sector, which leaves a 1.5 degree seam. With
     * 4 variants each sector then spans 88.5 degrees.
     */
    private static final float GAP_DEG     = 1.5f;
    /**
     * The arc is split into slices no wider than this. For the 88.5 degree sector, ceil(88.5 /
     * 2.5) gives 36 slices.
     */
    private static final float ARC_MAX_DEG = 2.5f;     // max arc per tessellated slice

    // ── Animation timings (ticks @ 20/sec) ────────────────────────────────
    private static final float HOVER_DURATION_TICKS = 1.2f;
    /**
     * At full hover the outer radius grows by 6 px, before openScale and the selection bump
     * multiply it.
     */
    private static final float HOVER_R_EXTENSION    = 6f;     // px outward pop on hover
    /**
     * This is the fraction by which a locked sector's color moves toward its own grey: 70% at
     * rest, easing to 50% while hovered, so a hovered locked sector looks slightly more colorful.
     */
    private static final float LOCKED_DESAT_REST    = 0.70f;
    private static final float LOCKED_DESAT_HOVER   = 0.50f;

    /**
     * The open animation eases out over 4 ticks and the close fade eases in over 3 ticks. A
     * confirmed selection holds a 2 tick bump before the close fade begins.
     */
    private static final float OPEN_DURATION_TICKS  = 4f;
    private static final float CLOSE_DURATION_TICKS = 3f;
    private static final float SELECT_DURATION_TICKS = 2f;
    /**
     * openScale is lerp(0.6, 1, visibility), so at visibility 0.5 every radius is multiplied by
     * 0.8.
     */
    private static final float OPEN_SCALE_FLOOR     = 0.6f;   // scale animates 0.6→1.0

    /**
     * The bump is 1 + 0.15 × sin(πt). At 1 tick into the 2 tick selection, t = 0.5 and the hovered
     * sector's outer radius is multiplied by 1.15.
     */
    private static final float SELECT_SCALE_PEAK    = 1.15f;

    // Dim backdrop — stays partially translucent over the world so the player
    // still has spatial orientation, but the wheel gets focal weight. Driven
    // per-frame by the same visibility as wheel geometry.
    private static final int   VIGNETTE_CENTER_ALPHA = 0x44;  // subtle — world mostly visible
    /**
     * Both alphas are multiplied by visibility each frame. At visibility 0.5 the center alpha 0x44
     * (68) becomes 34 and the edge alpha 0xCC (204) becomes 102.
     */
    private static final int   VIGNETTE_EDGE_ALPHA   = 0xCC;  // ~80% at the screen edges
    /**
     * This is the number of fan slices in the vignette. More slices make the outer ring rounder.
     */
    private static final int   VIGNETTE_SUBDIVISIONS = 48;

    // ── Label truncation ──────────────────────────────────────────────────
    private static final int LABEL_MAX_CHARS = 7;

    // ── Fields ────────────────────────────────────────────────────────────
    private final BlockPos  targetPos;
    /**
     * Array order defines the layout. Index i is drawn centered at i × 360/n degrees clockwise
     * from the top, and digit key i+1 selects it.
     */
    private final V[]       variants;
    private final String    characterId;
    /**
     * The sender receives the target position and the enum name of the chosen variant.
     */
    private final BiConsumer<BlockPos, String> payloadSender;

    /**
     * These values are recomputed in init from the current screen size, and labelR sits halfway
     * between the two radii.
     */
    private float innerR, outerR, labelR;

    /**
     * currentTick counts client ticks since init. openTick is reset to 0 with it, so the open
     * animation is measured from the latest init.
     */
    private int currentTick;
    private int openTick;

    /**
     * A value of -1 means no sector is hovered. The render and scroll code both range-check it
     * before using it as an index.
     */
    private int hoveredIndex = -1;

    /**
     * These three arrays hold the hover transition for each sector: when it started, the value at
     * that moment, and the target (0 or 1). computeSectorValue eases between the start value and
     * the target.
     */
    private float[] sectorTransitionStartTime;
    private float[] sectorTransitionStartValue;
    private float[] sectorTransitionTarget;

    /**
     * This starts as true, so only a true-to-false change counts as a release. If the sneak key is
     * not held at the first tick, that first tick is treated as a release.
     */
    private boolean wasShiftDown = true;

    /**
     * Both times use the fractional tick unit returned by now(), and -1 means inactive. Either one
     * being set makes isAnimatingClose true.
     */
    private float selectTick = -1;
    private float closeTick  = -1;
    private int   selectedSectorIndex = -1;

    // Frozen visibility at close-start so fade-out is smooth even if interrupted.
    private float closeStartVisibility = 1f;

    /**
     * The unlock sync is requested here rather than in init, so it is sent once per screen
     * instance even if init runs again on a resize.
     */
    public VariantWheelScreen(BlockPos pos, V[] variants, String characterId,
                              BiConsumer<BlockPos, String> payloadSender) {
        super(Component.empty());
        this.targetPos    = pos;
        this.variants     = variants;
        this.characterId  = characterId;
        this.payloadSender = payloadSender;

        // Sync unlock state from server on open
        ClientPlayNetworking.send(new RequestUnlockSyncPayload());

        // Opening cue.
        playUiSound(SoundEvents.UI_LOOM_TAKE_RESULT, 1.4f, 0.4f);
    }

    /**
     * Minecraft calls init when the screen is first shown and again on resize. A resize therefore
     * replays the open animation and replaces the hover transition arrays, but hoveredIndex keeps
     * its value.
     */
    @Override
    public void init() {
        super.init();
        // Reset all session state so a fresh open never starts mid-fade.
        this.currentTick = 0;
        this.openTick    = 0;
        this.wasShiftDown = true;
        this.selectTick  = -1;
        this.closeTick   = -1;
        this.selectedSectorIndex = -1;
        this.closeStartVisibility = 1f;

        // Example: an 854×480 window gives minDim 480, which yields the 134.4 and 48 radii above
        // and labelR 91.2.
        float minDim = Math.min(width, height);
        this.outerR = Math.max(OUTER_R_MIN, Math.min(OUTER_R_MAX, minDim * OUTER_FRAC));
        this.innerR = Math.max(INNER_R_MIN, Math.min(INNER_R_MAX, minDim * INNER_FRAC));
        this.labelR = (innerR + outerR) / 2f;

        // The new arrays are zero-filled, so every sector starts with a hover value of 0, a target
        // of 0 and a start time of 0.
        int n = variants.length;
        sectorTransitionStartTime  = new float[n];
        sectorTransitionStartValue = new float[n];
        sectorTransitionTarget     = new float[n];
    }

    @Override
    public void tick() {
        super.tick();
        currentTick++;

        // Selection punch → schedule fade-out start once punch completes.
        if (selectTick >= 0 && (currentTick - selectTick) >= SELECT_DURATION_TICKS) {
            // selectTick is cleared before the fade is scheduled. Example: a selection at now 10.3
            // ticks still bumps at tick 12 (1.7 elapsed); at tick 13 (2.7 elapsed) the close fade
            // starts and runs until tick 16.
            selectTick = -1;
            if (closeTick < 0) {
                // The fade after a selection always starts from full visibility, whatever the open
                // animation had reached.
                closeStartVisibility = 1f;
                closeTick = currentTick;
            }
        }

        // Close-fade complete → hand off to super.onClose() without re-firing
        // onClose semantics.
        if (closeTick >= 0 && (currentTick - closeTick) >= CLOSE_DURATION_TICKS) {
            // The return skips the sneak polling below, so a screen that has just closed cannot
            // trigger another confirm or close.
            finalizeClose();
            return;
        }

        // Shift-release detection via the physical key state.
        if (!isAnimatingClose()) {
            // This reads the user's current sneak binding. The state is polled from GLFW so that a
            // release is still seen while the screen holds input focus.
            InputConstants.Key sneakKey = KeyBindingHelper.getBoundKeyOf(Minecraft.getInstance().options.keyShift);
            boolean isShiftDown = isPhysicallyDown(sneakKey);
            // Only a held-to-released change acts. Holding the key, or never pressing it after the
            // first tick, does nothing.
            if (wasShiftDown && !isShiftDown) {
                onShiftReleased();
            }
            wasShiftDown = isShiftDown;
        }
    }

    /**
     * Returning false means the game is not paused while the wheel is open, so tick keeps
     * advancing the animations.
     */
    @Override public boolean isPauseScreen() { return false; }
    /**
     * Esc goes through onClose, so it plays the same close fade as the other close paths.
     */
    @Override public boolean shouldCloseOnEsc() { return true; }

    // ── Render ────────────────────────────────────────────────────────────
    @Override
    public void extractBackground(GuiGraphicsExtractor ctx,
                                  int mouseX, int mouseY, float partialTick) {
        // Adding partialTick gives continuous time between ticks, so the animations move smoothly
        // at any frame rate.
        float raw = currentTick + partialTick;
        float visibility = computeVisibility(raw);

        // Radial dark vignette: one slice per subdivision from screen center to
        // the diagonal extent; vertex-alpha interpolation gives the gradient.
        // Fades with the wheel so backdrop and wheel disperse together on close.
        int centerAlpha = (int) (VIGNETTE_CENTER_ALPHA * visibility);
        int edgeAlpha   = (int) (VIGNETTE_EDGE_ALPHA   * visibility);
        // The radius is half the screen diagonal so the ring reaches the corners; an 800×600
        // screen gives 500. Each alpha shifted into the top byte makes a black ARGB color.
        float maxRadius = (float) (Math.sqrt((double) width * width + (double) height * height) / 2.0);

        ((GuiGraphicsExtractorAccessor) ctx).wots$getGuiRenderState().addGuiElement(new VignetteRenderState(
                new Matrix3x2f(),
                width / 2f, height / 2f,
                maxRadius,
                VIGNETTE_SUBDIVISIONS,
                centerAlpha << 24,
                edgeAlpha   << 24));
    }

    /**
     * Each frame runs in this order: compute visibility and scale, update hover from the cursor,
     * draw sectors, labels and the center panel, then add a tooltip for a locked hovered sector.
     */
    @Override
    public void extractRenderState(GuiGraphicsExtractor ctx, int mouseX, int mouseY,
                                   float partialTick) {
        super.extractRenderState(ctx, mouseX, mouseY, partialTick);

        float raw = currentTick + partialTick;
        float visibility = computeVisibility(raw);
        // Scale computed once per frame and threaded into render methods so
        // sectors, labels, and center panel all agree on the same value.
        float openScale = lerpFloat(OPEN_SCALE_FLOOR, 1f, visibility);

        // Nothing unlocked — render a grey placeholder wheel with "?".
        if (countUnlockedSectors() == 0) {
            // With nothing unlocked only a grey ring is drawn, hover is not updated, and the mouse
            // handlers swallow input.
            renderEmptyDefensiveWheel(ctx, visibility, openScale);
            return;
        }

        // Hover is frozen during the selection bump and the close fade, so the chosen sector keeps
        // its highlight.
        if (!isAnimatingClose()) {
            int newHover = computeHoveredSector(mouseX, mouseY);
            if (newHover != hoveredIndex) {
                // Tight + quiet tick confirming the new sector under the cursor.
                playUiSound(SoundEvents.UI_BUTTON_CLICK.value(), 1.8f, 0.15f);

                int oldHover = hoveredIndex;
                // startTransition samples the sector's current eased value, so a sector leaving
                // hover part-way through its rise eases back from where it is, with no jump.
                if (oldHover >= 0 && oldHover < variants.length) {
                    startTransition(oldHover, 0f, raw);
                }
                if (newHover >= 0 && newHover < variants.length) {
                    startTransition(newHover, 1f, raw);
                }
                hoveredIndex = newHover;
            }
        }

        // Sectors are drawn first, so labels and the center panel appear on top of them.
        renderSectors(ctx, raw, visibility, openScale);
        renderLabels(ctx, openScale, visibility);
        renderCenterPanel(ctx, visibility);

        // Hint tooltip for a hovered locked variant.
        if (hoveredIndex >= 0 && hoveredIndex < variants.length
                && !isVariantUnlocked(hoveredIndex)) {
            // The hint is looked up by the variant's enum name, and an empty list means no tooltip
            // is shown.
            List<Component> hint = UnlockSyncHelper.getHintText(variants[hoveredIndex].name());
            if (!hint.isEmpty()) {
                ctx.setTooltipForNextFrame(font, hint, Optional.empty(), mouseX, mouseY);
            }
        }
    }

    // ── Input ─────────────────────────────────────────────────────────────
    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Returning true consumes the event, so clicks do nothing while closing or while every
        // variant is locked.
        if (isAnimatingClose() || !hasAnyUnlocked()) return true;
        if (event.button() == 0) { tryConfirmCurrentHover(); return true; }
        return super.mouseClicked(event, doubleClick);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (isAnimatingClose() || !hasAnyUnlocked()) return true;
        // A purely horizontal scroll is passed to the base class.
        if (scrollY == 0) return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);

        // Scrolling up steps to the previous index, which moves counterclockwise on the wheel.
        int direction = scrollY > 0 ? -1 : 1; // scroll-up = counterclockwise = -1
        // Example with 4 variants, hovered index 3 and a scroll down: the search starts at
        // floorMod(4, 4) = 0 and skips locked indices from there.
        int next = nextUnlocked(hoveredIndex, direction);
        // This returns early when no variant is unlocked, or when the only unlocked one is already
        // hovered; the search wraps back to it in that case.
        if (next < 0 || next == hoveredIndex) return true;

        // now() is used because scrolling happens outside render and has no partialTick of its
        // own.
        float now = now();
        playUiSound(SoundEvents.UI_BUTTON_CLICK.value(), 1.8f, 0.15f);
        if (hoveredIndex >= 0 && hoveredIndex < variants.length) {
            startTransition(hoveredIndex, 0f, now);
        }
        startTransition(next, 1f, now);
        hoveredIndex = next;
        return true;
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Every key is consumed during the selection bump and the close fade, so a second close or
        // selection cannot start.
        if (isAnimatingClose()) return true;

        // Inventory key closes the wheel gracefully
        if (Minecraft.getInstance().options.keyInventory.matches(event)) {
            onClose();
            return true;
        }

        // Number keys 1–9 — confirm immediately or play denial
        if (hasAnyUnlocked()) {
            // Digit keys bypass hover entirely. Digits beyond the variant count fall through to
            // the base key handling.
            int digit = event.getDigit();
            if (digit >= 1 && digit <= 9) {
                int idx = digit - 1;
                if (idx < variants.length) {
                    if (!isVariantUnlocked(idx)) {
                        playLockedDenial();
                    } else {
                        confirmSector(idx);
                    }
                    return true;
                }
            }
        }

        return super.keyPressed(event);
    }

    // ── Close + select orchestration ──────────────────────────────────────
    @Override
    public void onClose() {
        // Repeated close requests during a fade are ignored, so the close sound plays only once.
        if (closeTick >= 0) return; // already fading out
        // Soft low click on close.
        playUiSound(SoundEvents.UI_BUTTON_CLICK.value(), 0.7f, 0.5f);

        // With reduce motion the screen closes at once and no fade is scheduled.
        if (WotsClientConfig.get().reduceMotion) {
            super.onClose();
            return;
        }
        float now = now();
        // Example: closing at visibility 0.5 during the open animation fades down from 0.5 rather
        // than jumping back to full.
        closeStartVisibility = computeVisibility(now); // freeze where we are
        closeTick = now;
    }

    /**
     * This bypasses this class's onClose override, which would return early because closeTick is
     * already set.
     */
    private void finalizeClose() {
        super.onClose(); // actually removes us from Minecraft.screen
    }

    /**
     * If a locked sector is hovered, tryConfirmCurrentHover plays the denial sound and the screen
     * stays open with no further release to react to.
     */
    private void onShiftReleased() {
        if (hoveredIndex >= 0 && hasAnyUnlocked()) {
            tryConfirmCurrentHover();
        } else {
            onClose();
        }
    }

    private void tryConfirmCurrentHover() {
        if (hoveredIndex < 0) return;
        if (!isVariantUnlocked(hoveredIndex)) {
            playLockedDenial();
            return;
        }
        confirmSector(hoveredIndex);
    }

    /**
     * The payload is sent before any animation runs, so the choice reaches the sender even if the
     * screen is closed during the bump.
     */
    private void confirmSector(int idx) {
        payloadSender.accept(targetPos, variants[idx].name());
        // Single crisp click at a neutral pitch.
        playUiSound(SoundEvents.UI_BUTTON_CLICK.value(), 1.0f, 0.5f);

        // Reduce-motion: skip the 2-tick punch holdover and close immediately.
        // The sound + packet still land, so the player still gets confirmation —
        // just without the cosmetic bump animation.
        if (WotsClientConfig.get().reduceMotion) {
            // This calls the base close directly, which skips the close click in onClose; only the
            // confirm click plays.
            super.onClose();
            return;
        }

        // tick turns this into a close fade once 2 ticks have passed.
        selectedSectorIndex = idx;
        selectTick = now();
    }

    private void playLockedDenial() {
        // Low bass note signals a locked variant.
        playUiSound(SoundEvents.NOTE_BLOCK_BASS.value(), 0.5f, 0.5f);
    }

    /**
     * The helper takes pitch before volume, while playSound takes volume before pitch. Nothing
     * plays if UI sounds are disabled or there is no player.
     */
    private static void playUiSound(SoundEvent event, float pitch, float volume) {
        if (!WotsClientConfig.get().uiSounds) return;
        var mc = Minecraft.getInstance();
        if (mc.player != null) mc.player.playSound(event, volume, pitch);
    }

    /**
     * With no current hover, the search starts at the first index when moving forward and at the
     * last index when moving backward. Otherwise it starts one step from the current index. At
     * most n indices are checked, so -1 means nothing is unlocked.
     */
    private int nextUnlocked(int from, int direction) {
        int n = variants.length;
        if (n == 0) return -1;
        int start = (from < 0) ? (direction > 0 ? 0 : n - 1) : Math.floorMod(from + direction, n);
        int i = start;
        for (int attempt = 0; attempt < n; attempt++) {
            if (isVariantUnlocked(i)) return i;
            i = Math.floorMod(i + direction, n);
        }
        return -1;
    }

    // ── Helpers ───────────────────────────────────────────────────────────
    private boolean isAnimatingClose() { return closeTick >= 0 || selectTick >= 0; }

    /**
     * This uses the same fractional tick unit as the render time, so values stored from input
     * events compare correctly with animation times.
     */
    private float now() {
        return currentTick
                + Minecraft.getInstance().getDeltaTracker().getGameTimeDeltaPartialTick(false);
    }

    /**
     * This polls GLFW directly. Keyboard and mouse bindings are handled, and any other key type
     * reads as not held.
     */
    private static boolean isPhysicallyDown(InputConstants.Key key) {
        long win = Minecraft.getInstance().getWindow().handle();
        int v = key.getValue();
        if (key.getType() == InputConstants.Type.KEYSYM) {
            return GLFW.glfwGetKey(win, v) > 0;
        }
        if (key.getType() == InputConstants.Type.MOUSE) {
            return GLFW.glfwGetMouseButton(win, v) > 0;
        }
        return false;
    }

    /**
     * Fewer than 2 variants means no hover. There is no outer limit, so a cursor beyond the ring
     * still selects by angle.
     */
    private int computeHoveredSector(int mouseX, int mouseY) {
        int n = variants.length;
        if (n < 2) return -1;
        float cx = width / 2f, cy = height / 2f;
        float dx = mouseX - cx, dy = mouseY - cy;
        float distSq = dx * dx + dy * dy;
        if (distSq < innerR * innerR) return -1;
        double segRad = Math.PI * 2 / n;
        // atan2 measures from the positive x axis with y pointing down. Adding π/2 makes straight
        // up zero, and adding half a segment centers each range on its drawn sector. Example with
        // n=4 and the cursor to the right: 0 + π/2 + π/4 = 3π/4, divided by π/2 gives 1.5, so
        // sector 1.
        double angle = Math.atan2(dy, dx) + Math.PI / 2 + segRad / 2.0;
        // atan2 returns values in -π..π, so the angle is wrapped into 0..2π before dividing.
        angle = ((angle % (Math.PI * 2)) + Math.PI * 2) % (Math.PI * 2);
        return (int) (angle / segRad) % n;
    }

    private void startTransition(int sectorIndex, float target, float now) {
        sectorTransitionStartValue[sectorIndex] = computeSectorValue(sectorIndex, now);
        sectorTransitionStartTime[sectorIndex]  = now;
        sectorTransitionTarget[sectorIndex]     = target;
    }

    /** Per-sector hover-progress scalar in 0..1 with reduce-motion short-circuit. */
    private float computeSectorValue(int i, float now) {
        if (WotsClientConfig.get().reduceMotion) {
            return sectorTransitionTarget[i];
        }
        float elapsed = now - sectorTransitionStartTime[i];
        if (elapsed <= 0f) return sectorTransitionStartValue[i];
        if (elapsed >= HOVER_DURATION_TICKS) return sectorTransitionTarget[i];
        float t = elapsed / HOVER_DURATION_TICKS;
        return lerpFloat(sectorTransitionStartValue[i], sectorTransitionTarget[i], smoothstep(t));
    }

    /** Global visibility 0..1 (0 = fully hidden, 1 = fully visible). */
    private float computeVisibility(float now) {
        if (WotsClientConfig.get().reduceMotion) {
            return (closeTick < 0) ? 1f : 0f;
        }
        if (closeTick >= 0) {
            float elapsed = now - closeTick;
            if (elapsed <= 0f) return closeStartVisibility;
            if (elapsed >= CLOSE_DURATION_TICKS) return 0f;
            return closeStartVisibility * (1f - easeInCubic(elapsed / CLOSE_DURATION_TICKS));
        }
        // Example: 2 ticks into the open animation, t = 0.5 and easeOutCubic gives 1 − 0.125 =
        // 0.875.
        float elapsed = now - openTick;
        if (elapsed <= 0f) return 0f;
        if (elapsed >= OPEN_DURATION_TICKS) return 1f;
        return easeOutCubic(elapsed / OPEN_DURATION_TICKS);
    }

    /** Selection punch scale — sine hump peaking at SELECT_SCALE_PEAK midway. */
    private float computeSelectionBump(int sectorIndex, float now) {
        if (WotsClientConfig.get().reduceMotion) return 1f;
        if (selectTick < 0 || sectorIndex != selectedSectorIndex) return 1f;
        float elapsed = now - selectTick;
        if (elapsed <= 0f) return 1f;
        if (elapsed >= SELECT_DURATION_TICKS) return 1f;
        float t = elapsed / SELECT_DURATION_TICKS;
        return 1f + (SELECT_SCALE_PEAK - 1f) * (float) Math.sin(t * Math.PI);
    }

    // ── Render sectors ────────────────────────────────────────────────────
    private void renderSectors(GuiGraphicsExtractor ctx, float now, float visibility, float openScale) {
        int n = variants.length;
        if (n == 0) return;
        float cx = width / 2f, cy = height / 2f;
        double segRad = Math.PI * 2 / n;
        double gapRad = Math.toRadians(GAP_DEG);
        // Identity matrix shared by all sector draws — they render in absolute
        // screen coords.
        Matrix3x2fc identity = new Matrix3x2f();

        for (int i = 0; i < n; i++) {
            float sectorT = computeSectorValue(i, now);
            float selectionBump = computeSelectionBump(i, now);

            int baseColor;
            int baseAlpha;
            boolean unlocked = isVariantUnlocked(i);
            if (unlocked) {
                // An unlocked sector's alpha rises from 0xAA to 0xFF with hover; at sectorT 0.5 it
                // is (int) 212.5 = 212. A locked sector ranges from 0x55 to 0x88.
                baseColor = variants[i].color();
                baseAlpha = lerpInt(0xAA, 0xFF, sectorT);
            } else {
                float desatFactor = lerpFloat(LOCKED_DESAT_REST, LOCKED_DESAT_HOVER, sectorT);
                baseColor = desaturateTowardGrey(variants[i].color(), desatFactor);
                baseAlpha = lerpInt(0x55, 0x88, sectorT);
            }
            // Bake visibility into alpha.
            int alpha  = (int) (baseAlpha * visibility);
            // The mask drops any alpha bits in the variant color, so only the computed alpha
            // applies.
            int argb   = (alpha << 24) | (baseColor & 0x00FFFFFF);

            // Subtracting π/2 puts index 0 at the top. Because screen y points down, increasing
            // indices run clockwise.
            double sectorCenter = i * segRad - Math.PI / 2;
            double angleStart = sectorCenter - segRad / 2 + gapRad / 2;
            double angleEnd   = sectorCenter + segRad / 2 - gapRad / 2;

            // Example with 3 variants: 118.5 / 2.5 = 47.4, rounded up to 48 slices.
            int subdivisions = Math.max(1, (int) Math.ceil(Math.toDegrees(angleEnd - angleStart) / ARC_MAX_DEG));

            // openScale shrinks both radii during open/close. The outer radius
            // also gets the hover extension (scaled along with the wheel) and the
            // selection punch; the inner radius stays fixed apart from openScale.
            float thisInnerR = innerR * openScale;
            // Example: outer 134.4 at full hover, full scale and peak bump gives (134.4 + 6) ×
            // 1.15 ≈ 161.5.
            float thisOuterR = (outerR + HOVER_R_EXTENSION * sectorT) * openScale * selectionBump;

            ((GuiGraphicsExtractorAccessor) ctx).wots$getGuiRenderState().addGuiElement(new SectorRenderState(
                    identity,
                    cx, cy,
                    thisInnerR,
                    thisOuterR,
                    angleStart, angleEnd,
                    subdivisions, argb));
        }
    }

    // ── Render labels ─────────────────────────────────────────────────────
    private void renderLabels(GuiGraphicsExtractor ctx, float openScale, float visibility) {
        int n = variants.length;
        if (n == 0) return;
        float cx = width / 2f, cy = height / 2f;
        double segRad = Math.PI * 2 / n;
        // Pass openScale so labels track the sector scale-up on open — otherwise
        // labels would appear all at once while sectors are still animating in
        // from the 0.6 floor.
        float effectiveLabelR = labelR * openScale;
        // This is the arc length per sector at the label radius, used to decide truncation. labelR
        // 91.2 with 6 sectors gives about 95.5 px.
        double arcWidth = 2 * Math.PI * effectiveLabelR / n;
        int textAlpha = (int) (0xFF * visibility);

        for (int i = 0; i < n; i++) {
            double sectorCenter = i * segRad - Math.PI / 2;
            int lx = (int) (cx + effectiveLabelR * Math.cos(sectorCenter));
            int ly = (int) (cy + effectiveLabelR * Math.sin(sectorCenter));

            String text = truncateLabel(variants[i].displayName(), arcWidth);
            boolean unlocked = isVariantUnlocked(i);
            int rgb  = unlocked ? 0xFFFFFF : 0xAAAAAA;
            int color = (textAlpha << 24) | rgb;

            // Subtracting half the line height centers the text vertically on the sector's center
            // point.
            ctx.centeredText(font, Component.literal(text), lx, ly - font.lineHeight / 2, color);
        }
    }

    // ── Center panel ──────────────────────────────────────────────────────
    // Simple color-swatch + variant-name pill at the wheel center.
    private void renderCenterPanel(GuiGraphicsExtractor ctx, float visibility) {
        // With nothing hovered, the panel shows the first variant. The range check only fails when
        // the variant array is empty.
        int focusIdx = (hoveredIndex >= 0) ? hoveredIndex : 0;
        if (focusIdx < 0 || focusIdx >= variants.length) return;

        boolean unlocked = isVariantUnlocked(focusIdx);
        int cx = width / 2, cy = height / 2;
        int textAlpha = (int) (0xFF * visibility);
        int nameRgb = unlocked ? 0xFFFFFF : 0xAAAAAA;
        int nameColor = (textAlpha << 24) | nameRgb;
        ctx.centeredText(font,
                Component.literal(variants[focusIdx].displayName()),
                cx, cy - font.lineHeight - 4, nameColor);

        // Color-swatch pill
        int swatchSize = 6;
        int swatchRgb = unlocked
                ? (variants[focusIdx].color() & 0x00FFFFFF)
                : 0x555555;
        int swatchColor = (textAlpha << 24) | swatchRgb;
        // With size 6 the swatch covers cx−3..cx+3 horizontally and cy−2..cy+4 vertically, just
        // below the name.
        ctx.fill(cx - swatchSize / 2, cy - swatchSize / 3,
                 cx + swatchSize / 2, cy + swatchSize - swatchSize / 3, swatchColor);
    }

    // ── Empty-variant defensive wheel ─────────────────────────────────────
    private void renderEmptyDefensiveWheel(GuiGraphicsExtractor ctx, float visibility, float openScale) {
        float cx = width / 2f, cy = height / 2f;
        int baseAlpha = (int) (0x55 * visibility);
        int argb = (baseAlpha << 24) | 0x666666;

        float thisInnerR = innerR * openScale;
        float thisOuterR = outerR * openScale;

        // A full ring at 2.5 degrees per slice takes 144 slices.
        int subdivisions = (int) Math.ceil(360.0 / ARC_MAX_DEG);
        ((GuiGraphicsExtractorAccessor) ctx).wots$getGuiRenderState().addGuiElement(new SectorRenderState(
                new Matrix3x2f(),
                cx, cy,
                thisInnerR, thisOuterR,
                0, Math.PI * 2,
                subdivisions, argb));

        int textAlpha = (int) (0xFF * visibility);
        int textColor = (textAlpha << 24) | 0xAAAAAA;
        ctx.centeredText(font, Component.literal("?"), (int) cx, (int) cy - font.lineHeight / 2, textColor);
    }

    // ── Label helpers ─────────────────────────────────────────────────────
    private String truncateLabel(String text, double arcWidthPx) {
        // Only labels longer than 7 characters and wider than 90% of the arc are cut. They keep 6
        // characters plus an ellipsis, so "Strawberry" becomes "Strawb…".
        if (text.length() <= LABEL_MAX_CHARS) return text;
        int maxWidthPx = (int) (arcWidthPx * 0.9);
        if (font.width(text) <= maxWidthPx) return text;
        return text.substring(0, LABEL_MAX_CHARS - 1) + "…";
    }

    // ── Unlock helpers ────────────────────────────────────────────────────
    private boolean isVariantUnlocked(int i) {
        // Unlock state is looked up by the enum name through UnlockSyncHelper.
        return UnlockSyncHelper.isUnlockedClient(variants[i].name());
    }

    /**
     * This scans every variant on each call, and render calls it once per frame; hasAnyUnlocked
     * stops at the first hit.
     */
    private int countUnlockedSectors() {
        int n = 0;
        for (int i = 0; i < variants.length; i++) if (isVariantUnlocked(i)) n++;
        return n;
    }

    private boolean hasAnyUnlocked() {
        for (int i = 0; i < variants.length; i++) if (isVariantUnlocked(i)) return true;
        return false;
    }

    // ── Easing + interpolation ────────────────────────────────────────────
    private static float smoothstep(float t) { return t * t * (3f - 2f * t); }
    private static float easeOutCubic(float t) { float inv = 1f - t; return 1f - inv * inv * inv; }
    private static float easeInCubic(float t) { return t * t * t; }
    /**
     * The cast truncates toward zero, so lerpInt(170, 255, 0.5) is 212.
     */
    private static int lerpInt(int a, int b, float t) { return (int) (a + (b - a) * t); }
    private static float lerpFloat(float a, float b, float t) { return a + (b - a) * t; }

    /**
     * Each channel moves toward the standard luma grey (0.299 R + 0.587 G + 0.114 B) by the given
     * factor. Pure red 0xFF0000 has grey 76; at factor 0.7 it becomes 129, 53, 53, which is
     * 0x813535.
     */
    private static int desaturateTowardGrey(int rgb, float factor) {
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        int grey = (int) (0.299 * r + 0.587 * g + 0.114 * b);
        r = (int) (r + (grey - r) * factor);
        g = (int) (g + (grey - g) * factor);
        b = (int) (b + (grey - b) * factor);
        return (r << 16) | (g << 8) | b;
    }
}
