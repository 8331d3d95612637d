// Stand-in for Blaze3D's VertexConsumer: receives vertices (position through a matrix, colour).
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    VertexConsumer vertex(Matrix4f matrix, float x, float y, float z);

    VertexConsumer color(float r, float g, float b, float a);

    void endVertex();
}
