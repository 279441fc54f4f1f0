// Stand-in for Minecraft's SubmitNodeCollector: what renderers hand their draws to for this frame.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public interface SubmitNodeCollector {
    /** A GeckoLib model; subject says what is drawn, playing is the animation the controllers play (null for none). */
    void submitGeoModel(PoseStack poseStack, String subject, Identifier model, Identifier texture,
                        @Nullable Identifier animation, @Nullable String playing, RenderType renderType);

    /** A plain (non-GeckoLib) item model. */
    void submitItem(PoseStack poseStack, String subject);

    /** Any other model, such as a player's. */
    void submitModel(PoseStack poseStack, String subject);
}
