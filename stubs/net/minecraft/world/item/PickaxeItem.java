// Stand-in for Minecraft's PickaxeItem: a pickaxe, for stone.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Fast only on stone here, unlike Minecraft's pickaxe-mineable block tag.
 */
public class PickaxeItem extends TieredItem {
    public PickaxeItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    protected boolean isFor(BlockState state) {
        return state.m_60713_(Blocks.STONE);
    }
}
