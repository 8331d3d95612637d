/*
 * Holds a block position together with energy and liquid amounts, all public and set by the
 * constructor.
 */
package dev.buildtool.kgolems;

import net.minecraft.core.BlockPos;

public class SyncPylon {
    public BlockPos pos;
    public int energy;
    public int liquid;

    public SyncPylon(BlockPos pos, int energy, int liquid) {
        this.pos = pos;
        this.energy = energy;
        this.liquid = liquid;
    }
}
