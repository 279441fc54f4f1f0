// Stand-in for Blaze3D's PoseStack: a stack of model transforms (JOML matrices).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Locale;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() { poses.addLast(new Pose(new Matrix4f())); }

    public void pushPose() { poses.addLast(new Pose(new Matrix4f(last().pose))); }

    public void popPose() {
        if (poses.size() == 1) throw new IllegalStateException("Pose stack underflow");
        poses.removeLast();
    }

    public Pose last() { return poses.getLast(); }

    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void mulPose(Quaternionf rotation) { last().pose.rotate(rotation); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }

    /** The current pose for trace lines: its translation and its turn about Y, e.g. translate(0.50, 1.00, 0.50) rotY=-90.0. */
    public String describe() {
        Matrix4f m = last().pose;
        // The transformed X axis is (cos, 0, -sin) for a turn about Y.
        float yaw = (float) Math.toDegrees(Math.atan2(-m.m02(), m.m00())) + 0.0f;
        return String.format(Locale.ROOT, "translate(%.2f, %.2f, %.2f) rotY=%.1f", m.m30() + 0.0f, m.m31() + 0.0f, m.m32() + 0.0f, yaw);
    }

    /**
     * Unlike the game's Pose, this holds no normal matrix beside the pose.
     */
    public static final class Pose {
        private final Matrix4f pose;

        private Pose(Matrix4f pose) { this.pose = pose; }

        public Matrix4f pose() { return pose; }
    }
}
