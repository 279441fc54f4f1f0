// Stand-in for GeckoLib's GeoModel: names the model, texture and animation files of an animatable.
package com.geckolib.model;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;

import org.jetbrains.annotations.Nullable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract Identifier getModelResource(GeoRenderState renderState);

    public abstract Identifier getTextureResource(GeoRenderState renderState);

    public abstract Identifier getAnimationResource(T animatable);

    /** Copies extra data into the render state at extract time; relatedObject is the item RenderData for items, else null. */
    public void addAdditionalStateData(T animatable, @Nullable Object relatedObject, GeoRenderState renderState) {}
}
