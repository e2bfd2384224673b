package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/** Stand-in for Minecraft's PoseStack. */
public class PoseStack {
    /**
     * Holds one fixed pose, with no push or pop.
     */
    private final Pose pose = new Pose();
    public Pose m_85850_() { return pose; }

    public static final class Pose {
        private final Matrix4f matrix = new Matrix4f();
        public Matrix4f m_252922_() { return matrix; }
    }
}
