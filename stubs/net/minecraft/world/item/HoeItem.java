// Stand-in for Minecraft's HoeItem: a hoe, for crops.
package net.minecraft.world.item;

import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Never tills soil, unlike the game's hoe.
 */
public class HoeItem extends TieredItem {
    public HoeItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    protected boolean isFor(BlockState state) {
        return state.m_60734_() instanceof CropBlock;
    }
}
