// Stand-in for Minecraft's VoxelShape: a block's outline (nothing collides here, so its box is not kept).
package net.minecraft.world.phys.shapes;

public class VoxelShape {
}
