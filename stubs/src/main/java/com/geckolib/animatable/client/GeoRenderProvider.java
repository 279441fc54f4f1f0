// Stand-in for GeckoLib's GeoRenderProvider: gives the GeckoLib renderers of an item.
package com.geckolib.animatable.client;

import com.geckolib.renderer.GeoItemRenderer;

import org.jetbrains.annotations.Nullable;

public interface GeoRenderProvider {
    /** The item renderer, or null when the item is drawn as a plain item model. */
    @Nullable
    default GeoItemRenderer<?> getGeoItemRenderer() { return null; }
}
