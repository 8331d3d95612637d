// Stand-in for Minecraft's MultiBufferSource: hands out vertex consumers by render type; BufferSource records every vertex.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import java.util.ArrayList;
import java.util.List;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        /** Vertex positions after their matrix, in the order sent. */
        public final List<float[]> vertices = new ArrayList<>();
        /** The render types asked for, in order. */
        public final List<RenderType> types = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            types.add(type);
            return new VertexConsumer() {
                @Override
                public VertexConsumer vertex(Matrix4f matrix, float x, float y, float z) {
                    vertices.add(matrix.transform(x, y, z));
                    return this;
                }

                @Override
                public VertexConsumer color(float r, float g, float b, float a) {
                    // Colour is ignored, unlike a real buffer, which stores it with each vertex.
                    return this;
                }

                @Override
                public void endVertex() {
                }
            };
        }
    }
}
