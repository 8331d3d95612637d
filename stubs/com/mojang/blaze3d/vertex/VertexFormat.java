// Stand-in for Blaze3D's VertexFormat: a vertex format with the draw modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    /**
     * Only QUADS here; Blaze3D's Mode also has lines, triangles and others.
     */
    public enum Mode { QUADS }
}
