/*
 * Holds everything needed to draw one ray as a GUI element. buildVertices emits a single
 * four-vertex quad through the pose matrix. The quad is untextured, drawn with the standard GUI
 * pipeline and not clipped by a scissor. A square bounds rectangle around the center covers the
 * ray at any angle.
 */
package net.sollevik.client.screen;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.gui.navigation.ScreenRectangle;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.state.gui.GuiElementRenderState;

import org.joml.Matrix3x2fc;

/**
 * A single ray drawn as one solid-colored quad from innerR to outerR around (cx, cy),
 * widening or narrowing from innerThickness to outerThickness.
 */
public record RayRenderState(
    Matrix3x2fc pose,
    float cx, float cy,
    float innerR, float outerR,
    double angleRad,
    float innerThickness,
    float outerThickness,
    int argb
) implements GuiElementRenderState {

    @Override
    public void buildVertices(VertexConsumer buf) {
        float cos = (float) Math.cos(angleRad);
        float sin = (float) Math.sin(angleRad);
        // Rotating the direction (cos, sin) by 90 degrees gives this unit normal, which offsets
        // the edges sideways from the centerline.
        float pdx = -sin;
        float pdy =  cos;

        // The endpoints lie along the ray direction: for angle 0, cx 100, innerR 10 and outerR 50,
        // ix is 110 and ox is 150.
        float ix = cx + cos * innerR;
        float iy = cy + sin * innerR;
        float ox = cx + cos * outerR;
        float oy = cy + sin * outerR;

        // Half thicknesses place each edge symmetrically on both sides of the centerline.
        float ih = innerThickness * 0.5f;
        float oh = outerThickness * 0.5f;

        // The order inner-left, inner-right, outer-right, outer-left walks the quad's perimeter so
        // its edges do not cross.
        buf.addVertexWith2DPose(pose, ix - pdx * ih, iy - pdy * ih).setColor(argb);
        buf.addVertexWith2DPose(pose, ix + pdx * ih, iy + pdy * ih).setColor(argb);
        buf.addVertexWith2DPose(pose, ox + pdx * oh, oy + pdy * oh).setColor(argb);
        buf.addVertexWith2DPose(pose, ox - pdx * oh, oy - pdy * oh).setColor(argb);
    }

    @Override
    public RenderPipeline pipeline() {
        return RenderPipelines.GUI;
    }

    @Override
    public TextureSetup textureSetup() {
        return TextureSetup.noTexture();
    }

    @Override
    public ScreenRectangle scissorArea() {
        return null;
    }

    @Override
    public ScreenRectangle bounds() {
        // Using outerR for every direction makes the box independent of angle; outerR 49.3 gives r
        // 52 and a 104-pixel square.
        int r = (int) Math.ceil(outerR) + 2;
        return new ScreenRectangle((int) cx - r, (int) cy - r, r * 2, r * 2);
    }
}
