// Stand-in for Minecraft's OverlayTexture: the packed overlay coordinates (hurt flash and white flash).
package net.minecraft.client.renderer.texture;

public final class OverlayTexture {
    /** No white flash (u = 0) and no red hurt tint (v = 10), packed as v << 16 | u. */
    public static final int NO_OVERLAY = 10 << 16;

    private OverlayTexture() {}
}
