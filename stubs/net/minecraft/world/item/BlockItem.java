// Stand-in for Minecraft's BlockItem: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Always uses up one item and never asks the block for a placement state, whereas the game derives
 * the state from the context and spares creative players.
 */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block m_40614_() {
        return block;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return m_40576_(new BlockPlaceContext(context));
    }

    /** Places the block's default state; a "BlockEntityTag" on the stack loads into the new block entity. */
    public InteractionResult m_40576_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        if (stack.m_41619_() || !level.m_46859_(pos) || !level.m_7731_(pos, block.m_49966_(), 3)) {
            return InteractionResult.PASS;
        }
        BlockEntity blockEntity = level.m_7702_(pos);
        if (blockEntity != null && stack.m_41782_() && stack.m_41783_().m_128441_("BlockEntityTag")) {
            blockEntity.m_142466_(stack.m_41783_().m_128469_("BlockEntityTag"));
        }
        stack.m_41774_(1);
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
