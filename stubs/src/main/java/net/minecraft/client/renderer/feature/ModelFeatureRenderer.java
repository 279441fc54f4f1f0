// Stand-in for Minecraft's ModelFeatureRenderer: only its block-breaking overlay record is used.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    /** How far a block is broken (0 to 9), drawn over its model. */
    public record CrumblingOverlay(int progress) {}
}
