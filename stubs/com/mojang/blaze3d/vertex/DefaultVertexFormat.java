// Stand-in for Blaze3D's DefaultVertexFormat: the position+colour format.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    /**
     * An empty format here, whereas Blaze3D's lists position and colour elements.
     */
    public static final VertexFormat f_85815_ = new VertexFormat();
}
