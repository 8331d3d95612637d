// Stand-in for Blaze3D's VertexFormat: a named format with the draw modes.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public final String name;

    public VertexFormat(String name) {
        this.name = name;
    }

    public enum Mode { QUADS }
}
