// Stand-in for Minecraft's AxeItem: an axe, for logs.
package net.minecraft.world.item;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class AxeItem extends TieredItem {
    public AxeItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    protected boolean isFor(BlockState state) {
        return state.m_204336_(BlockTags.f_13106_);
    }
}
