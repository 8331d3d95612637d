// Replacement for the author's library class BlockEntity2: a block entity with getters for its coordinates.
package dev.buildtool.satako;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity2 extends BlockEntity {
    public BlockEntity2(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public int getX() {
        return m_58899_().m_123341_();
    }

    public int getY() {
        return m_58899_().m_123342_();
    }

    public int getZ() {
        return m_58899_().m_123343_();
    }
}
