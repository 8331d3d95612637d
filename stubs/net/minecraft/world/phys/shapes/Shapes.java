// Stand-in for Minecraft's Shapes: makes block shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    public static VoxelShape m_83048_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape();
    }
}
