// Stand-in for GeckoLib's RenderPassInfo: the pose stack and render state of one Geo render pass.
package com.geckolib.renderer.base;

import com.geckolib.constant.dataticket.DataTicket;
import com.mojang.blaze3d.vertex.PoseStack;

import org.jetbrains.annotations.Nullable;

public record RenderPassInfo<R extends GeoRenderState>(PoseStack poseStack, R renderState) {
    public <D> D getOrDefaultGeckolibData(DataTicket<D> ticket, @Nullable D defaultValue) {
        return renderState.getOrDefaultGeckolibData(ticket, defaultValue);
    }
}
