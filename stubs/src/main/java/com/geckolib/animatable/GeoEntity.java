// Stand-in for GeckoLib's GeoEntity: an entity animated by GeckoLib.
package com.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
