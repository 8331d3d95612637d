// Stand-in for Minecraft's BlockSource: a dispenser's level and position, handed to dispense behaviours.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockSource {
    private final ServerLevel level;
    private final BlockPos pos;

    public BlockSource(ServerLevel level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    public BlockPos m_7961_() {
        return pos;
    }

    public BlockState m_6414_() {
        return level.m_8055_(pos);
    }

    public ServerLevel m_7727_() {
        return level;
    }
}
