/*
 * Block for the energy pylon. It creates a PylonBlockEntity, attaches the entity's work ticker
 * only on the server side, and opens the pylon menu when used. When broken by a player, it drops
 * an energy-pylon item holding the block entity's saved data. The block position is written into
 * the menu-open packet so the client-side PylonMenu can find the block entity.
 */
package dev.buildtool.kgolems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class Pylon extends Block implements EntityBlock {
    public Pylon(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @Nullable BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return KGolems.PYLON_BLOCK_TYPE.get().m_155264_(pPos, pState);
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level pLevel, BlockState pState, BlockEntityType<T> pBlockEntityType) {
        // Ticks only on the server; clients receive the energy and liquid values through the sync
        // packet that the ticker sends.
        if(!pLevel.f_46443_)
            return PylonBlockEntity::work;
        return null;
    }

    @Override
    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if(pPlayer instanceof ServerPlayer serverPlayer){
            // The cast relies on this position holding the PylonBlockEntity that m_142194_
            // creates.
            PylonBlockEntity blockEntity = (PylonBlockEntity) pLevel.m_7702_(pPos);
            NetworkHooks.openScreen(serverPlayer, blockEntity, pPos);
        }
        // Returned on the client as well, where no screen is opened.
        return InteractionResult.SUCCESS;
    }

    @Override
    public void m_5707_(Level pLevel, BlockPos pPos, BlockState pState, Player pPlayer) {
        if(!pLevel.f_46443_){
            BlockEntity blockEntity = pLevel.m_7702_(pPos);
            ItemStack itemStack = new ItemStack(KGolems.ENERGY_PYLON.get());
            // Copies the block entity's saved data (energy, liquid, area flag and items, as
            // written by m_183515_) into the dropped stack.
            blockEntity.m_187476_(itemStack);
            // The item entity spawns at the block's minimum-corner coordinates.
            pLevel.m_7967_(new ItemEntity(pLevel, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), itemStack));
        }
        super.m_5707_(pLevel, pPos, pState, pPlayer);
    }
}
