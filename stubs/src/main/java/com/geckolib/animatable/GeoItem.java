// Stand-in for GeckoLib's GeoItem: an animatable item that supplies its own GeckoLib item renderer.
package com.geckolib.animatable;

import java.util.function.Consumer;

import com.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends GeoAnimatable {
    /** Hands the consumer this item's render provider; asked once per item. */
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {}
}
