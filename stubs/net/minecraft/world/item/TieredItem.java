// Stand-in for Minecraft's TieredItem: a tool of a tier; fast (tier speed) on the blocks it is for.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class TieredItem extends Item {
    private final Tiers tier;

    public TieredItem(Tiers tier, Properties properties) {
        super(properties.m_41503_(tier.getUses()));
        this.tier = tier;
    }

    /** Whether this tool is meant for the block (mines it at tier speed). */
    protected boolean isFor(BlockState state) {
        return false;
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return isFor(state) ? tier.getSpeed() : 1.0F;
    }
}
