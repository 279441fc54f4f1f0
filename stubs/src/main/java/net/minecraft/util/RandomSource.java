// Stand-in for Minecraft's RandomSource: a seedable random number source.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    private RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }

    public float nextFloat() { return random.nextFloat(); }
    public double nextDouble() { return random.nextDouble(); }
    public long nextLong() { return random.nextLong(); }
    public int nextInt(int bound) { return random.nextInt(bound); }
    public double triangle(double center, double spread) { return center + spread * (random.nextDouble() - random.nextDouble()); }
}
