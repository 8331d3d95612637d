// Stand-in for Minecraft's CubeListBuilder: collects the boxes of one part.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    /** Boxes as {x, y, z, width, height, depth}. */
    public final List<float[]> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        // The texture offset is ignored here; Minecraft applies it to the boxes added after it.
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float w, float h, float d, CubeDeformation deformation) {
        float g = deformation.grow;
        cubes.add(new float[] {x - g, y - g, z - g, w + 2 * g, h + 2 * g, d + 2 * g});
        return this;
    }
}
