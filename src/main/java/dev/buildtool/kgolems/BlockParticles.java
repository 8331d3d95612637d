/*
 * Holds the data for one block-particle event. ClientProxy.addParticles reads it to draw particles
 * and the break-progress overlay on the client.
 */
package dev.buildtool.kgolems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockParticles {

    public BlockPos position;
    /**
     * A value of -1 selects whole-block break particles; any other value is read as a direction
     * index.
     */
    public int side;
    public BlockState blockState;
    public int golemId;
    public int breakProgress;

    public BlockParticles(BlockPos position, int sideIndex, BlockState block, int golemId, int breakProgress) {
        this.position = position;
        this.side = sideIndex;
        this.blockState = block;
        this.golemId = golemId;
        this.breakProgress = breakProgress;
    }

}
