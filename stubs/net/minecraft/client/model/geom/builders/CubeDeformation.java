// Stand-in for Minecraft's CubeDeformation: how much a box grows on each side.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
    public final float grow;

    public CubeDeformation(float grow) {
        this.grow = grow;
    }
}
