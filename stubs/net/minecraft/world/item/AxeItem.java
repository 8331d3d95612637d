// Stand-in for Minecraft's AxeItem: an axe, for logs, which strips an oak log it is used on.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Strips only oak logs and leaves the axe undamaged, where the game strips every log kind and
 * wears the tool.
 */
public class AxeItem extends TieredItem {
    public AxeItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }

    @Override
    protected boolean isFor(BlockState state) {
        return state.m_204336_(BlockTags.f_13106_);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        if (level.m_8055_(pos).m_60734_() != Blocks.OAK_LOG)
            return InteractionResult.PASS;
        level.m_7731_(pos, Blocks.STRIPPED_OAK_LOG.m_49966_(), 11);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
