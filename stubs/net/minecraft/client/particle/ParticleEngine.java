// Stand-in for Minecraft's ParticleEngine: records the block break (destroy) and crack effects played.
package net.minecraft.client.particle;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

import java.util.ArrayList;
import java.util.List;

public class ParticleEngine {
    /** A destroy effect has a state and no side; a crack effect has a side and no state. */
    public record Effect(BlockPos pos, BlockState state, Direction side) {
    }

    public final List<Effect> played = new ArrayList<>();

    public void m_107355_(BlockPos pos, BlockState state) {
        played.add(new Effect(pos, state, null));
    }

    public void m_107367_(BlockPos pos, Direction side) {
        played.add(new Effect(pos, null, side));
    }
}
