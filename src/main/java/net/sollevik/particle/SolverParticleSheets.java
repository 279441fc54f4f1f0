package net.sollevik.particle;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.particle.SingleQuadParticle;

/**
 * Vanilla {@link SingleQuadParticle.Layer} entries used by the mod's particles.
 * Both {@link #ADDITIVE} and {@link #ADDITIVE_DEPTH} currently map to the translucent layer.
 */
@Environment(EnvType.CLIENT)
public final class SolverParticleSheets {
    /**
     * ADDITIVE and ADDITIVE_DEPTH share the same layer, so switching one to another layer changes
     * only the particles that reference that constant.
     */
    public static final SingleQuadParticle.Layer ADDITIVE = SingleQuadParticle.Layer.TRANSLUCENT;

    public static final SingleQuadParticle.Layer ADDITIVE_DEPTH = SingleQuadParticle.Layer.TRANSLUCENT;

    private SolverParticleSheets() {
    }
}
