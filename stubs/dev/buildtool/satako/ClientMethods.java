// Replacement for the author's library class ClientMethods: adds the six quads of a coloured box to a vertex consumer.
package dev.buildtool.satako;

import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

public class ClientMethods {
    // Corner c has x = bit 2, y = bit 1, z = bit 0; each row is one face.
    private static final int[][] FACES = {{0, 1, 3, 2}, {4, 6, 7, 5}, {0, 4, 5, 1}, {2, 3, 7, 6}, {0, 2, 6, 4}, {1, 5, 7, 3}};

    /** A box from the origin to (width, height, depth), or a unit box when not sized, grown by grow on every side. */
    public static void addRectangle(VertexConsumer consumer, Matrix4f matrix, float width, float height, float depth,
                                    float r, float g, float b, float a, boolean sized, float grow) {
        float[] max = sized ? new float[]{width, height, depth} : new float[]{1, 1, 1};
        for (int[] face : FACES) {
            for (int c : face) {
                float x = (c & 4) == 0 ? -grow : max[0] + grow;
                float y = (c & 2) == 0 ? -grow : max[1] + grow;
                float z = (c & 1) == 0 ? -grow : max[2] + grow;
                consumer.vertex(matrix, x, y, z).color(r, g, b, a).endVertex();
            }
        }
    }
}
