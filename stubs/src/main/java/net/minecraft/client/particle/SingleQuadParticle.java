// Stand-in for Minecraft's SingleQuadParticle: only its render layers are used.
package net.minecraft.client.particle;

public abstract class SingleQuadParticle {
    public record Layer(String name) {
        public static final Layer TRANSLUCENT = new Layer("translucent");
    }
}
