package net.sollevik.client.screen;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

import org.joml.Matrix3x2fc;

/**
 * Screen-filling radial vignette drawn from
 * {@link VariantWheelScreen#extractBackground}. Center vertices carry
 * {@code centerArgb} and the outer ring carries {@code edgeArgb}, so vertex-color
 * interpolation gives a centered radial gradient — no real shader needed.
 *
 * <p>Tessellation: {@code subdivisions} slices from the center to a ring at
 * {@code maxRadius}.
 */
public record VignetteRenderState(
        Matrix3x2fc pose,
        float cx, float cy,
        float maxRadius,
        int subdivisions,
        int centerArgb,
        int edgeArgb
) implements GuiElementRenderState {

    /**
     * Each slice emits four vertices, forming one quad per slice.
     */
    @Override
    public void buildVertices(VertexConsumer buf) {
        for (int k = 0; k < subdivisions; k++) {
            double a0 = Math.PI * 2 * k       / subdivisions;
            double a1 = Math.PI * 2 * (k + 1) / subdivisions;
            float ox0 = cx + (float) Math.cos(a0) * maxRadius;
            float oy0 = cy + (float) Math.sin(a0) * maxRadius;
            float ox1 = cx + (float) Math.cos(a1) * maxRadius;
            float oy1 = cy + (float) Math.sin(a1) * maxRadius;
            // Degenerate quad (center doubled) + two adjacent edge vertices —
            // center carries centerArgb; outer ring at maxRadius carries edgeArgb.
            buf.addVertexWith2DPose(pose, cx, cy).setColor(centerArgb);
            buf.addVertexWith2DPose(pose, cx, cy).setColor(centerArgb);
            buf.addVertexWith2DPose(pose, ox1, oy1).setColor(edgeArgb);
            buf.addVertexWith2DPose(pose, ox0, oy0).setColor(edgeArgb);
        }
    }

    @Override public RenderPipeline pipeline() { return RenderPipelines.GUI; }
    @Override public TextureSetup textureSetup() { return TextureSetup.noTexture(); }
    @Override public ScreenRectangle scissorArea() { return null; }
    @Override public ScreenRectangle bounds() {
        // The bounds add 2 px of slack around the ring so that rounding never clips the outer
        // edge.
        int r = (int) Math.ceil(maxRadius) + 2;
        return new ScreenRectangle((int) cx - r, (int) cy - r, r * 2, r * 2);
    }
}
