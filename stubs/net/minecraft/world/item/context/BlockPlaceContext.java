// Stand-in for Minecraft's BlockPlaceContext: places into the hit block if it is air, else beside it.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
    }

    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.hit);
    }

    /**
     * Only air is replaced here. Minecraft also places into replaceable blocks such as tall grass.
     */
    @Override
    public BlockPos m_8083_() {
        BlockPos pos = hit.getBlockPos();
        return m_43725_().m_46859_(pos) ? pos : pos.m_121945_(hit.getDirection());
    }
}
