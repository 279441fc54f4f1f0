/*
 * Builds the GUI render state for a filled ring sector: the area between two radii, swept from a
 * start angle to an end angle around a centre, in one flat colour. buildVertices splits the sweep
 * into equal angular steps and emits one four-vertex quad per step, each transformed by the
 * supplied pose. The remaining methods select the untextured GUI pipeline and report a square
 * bounding box around the full circle.
 */
package net.sollevik.client.screen;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

import org.joml.Matrix3x2fc;

public record SectorRenderState(
        Matrix3x2fc pose,
        float cx, float cy,
        float innerR, float outerR,
        // Start and end angles in radians
        double angleStartRad, double angleEndRad,
        int subdivisions,
        int argb) implements GuiElementRenderState {

    @Override
    public void buildVertices(VertexConsumer buf) {
        // A negative span, where the end angle is before the start angle, sweeps the other way;
        // zero or negative subdivisions emit no quads at all.
        double span = angleEndRad - angleStartRad;
        for (int k = 0; k < subdivisions; k++) {
            // With subdivisions 4 and a span of π/2, t0 and t1 step through 0, 0.25, 0.5, 0.75 and
            // 1, so each quad covers π/8 radians.
            double t0 = (double) k       / subdivisions;
            double t1 = (double)(k + 1) / subdivisions;
            double a0 = angleStartRad + span * t0;
            double a1 = angleStartRad + span * t1;

            float c0 = (float) Math.cos(a0), s0 = (float) Math.sin(a0);
            float c1 = (float) Math.cos(a1), s1 = (float) Math.sin(a1);

            // The same cosine and sine give the inner and outer edge points, so each quad's sides
            // lie on rays from the centre.
            float ix0 = cx + c0 * innerR, iy0 = cy + s0 * innerR;
            float ix1 = cx + c1 * innerR, iy1 = cy + s1 * innerR;
            float ox0 = cx + c0 * outerR, oy0 = cy + s0 * outerR;
            float ox1 = cx + c1 * outerR, oy1 = cy + s1 * outerR;

            // One quad per segment: inner0 → inner1 → outer1 → outer0
            buf.addVertexWith2DPose(pose, ix0, iy0).setColor(argb);
            buf.addVertexWith2DPose(pose, ix1, iy1).setColor(argb);
            buf.addVertexWith2DPose(pose, ox1, oy1).setColor(argb);
            buf.addVertexWith2DPose(pose, ox0, oy0).setColor(argb);
        }
    }

    @Override public RenderPipeline pipeline()     { return RenderPipelines.GUI; }
    @Override public TextureSetup textureSetup()   { return TextureSetup.noTexture(); }
    @Override public ScreenRectangle scissorArea() { return null; }

    @Override
    public ScreenRectangle bounds() {
        // The box covers the whole outer circle whatever the angles, with two pixels of margin;
        // outerR 30.2 gives r 33 and a 66 by 66 square.
        int r = (int) Math.ceil(outerR) + 2;
        return new ScreenRectangle((int) cx - r, (int) cy - r, r * 2, r * 2);
    }
}
