// Stand-in for Minecraft's ShovelItem: a shovel, for dirt.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Fast only on dirt here, unlike Minecraft's shovel-mineable block tag.
 */
public class ShovelItem extends TieredItem {
    public ShovelItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    protected boolean isFor(BlockState state) {
        return state.m_60713_(Blocks.DIRT);
    }
}
