// Stand-in for Blaze3D's PoseStack: a stack of mutable pose matrices.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;
import com.mojang.math.Quaternion;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(new Matrix4f()));
    }

    public void m_85836_() {
        poses.push(new Pose(new Matrix4f(m_85850_().pose)));
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().pose.multiply(Matrix4f.createTranslateMatrix((float) x, (float) y, (float) z));
    }

    public void m_85841_(float x, float y, float z) {
        m_85850_().pose.multiply(Matrix4f.createScaleMatrix(x, y, z));
    }

    public void m_85845_(Quaternion rotation) {
        m_85850_().pose.multiply(new Matrix4f(rotation));
    }

    public Pose m_85850_() {
        return poses.peek();
    }

    /**
     * Keeps only the pose matrix, while Minecraft's Pose also holds a normal matrix that rotations
     * and scaling update.
     */
    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_85861_() {
            return pose;
        }
    }
}
