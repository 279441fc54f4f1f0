// Stand-in for Minecraft's SubmitNodeStorage: collects a frame's draws; here each one becomes a trace line.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Trace;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

/**
 * Nothing is held for later: each call writes its line at once, so submissions cannot be sorted or
 * batched the way Minecraft's storage does before drawing.
 */
public class SubmitNodeStorage implements SubmitNodeCollector {
    @Override
    public void submitGeoModel(PoseStack poseStack, String subject, Identifier model, Identifier texture,
                               @Nullable Identifier animation, @Nullable String playing, RenderType renderType) {
        Trace.line("[render] " + subject + " model=" + model + " texture=" + texture + " animation=" + animation
                + " playing=" + (playing == null ? "none" : playing) + " renderType=" + renderType
                + " pose: " + poseStack.describe());
    }

    @Override
    public void submitItem(PoseStack poseStack, String subject) {
        Trace.line("[render] " + subject + " plain item model pose: " + poseStack.describe());
    }

    @Override
    public void submitModel(PoseStack poseStack, String subject) {
        Trace.line("[render] " + subject + " pose: " + poseStack.describe());
    }
}
