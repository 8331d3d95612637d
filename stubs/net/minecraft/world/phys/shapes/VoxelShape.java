// Stand-in for Minecraft's VoxelShape: a block's outline, here a single box.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    public final AABB box;

    VoxelShape(AABB box) {
        this.box = box;
    }
}
