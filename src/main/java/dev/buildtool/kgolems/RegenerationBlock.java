/*
 * Defines a thin pad block that owns a RegenerationBlockEntity. It creates that entity through the
 * registered type and hands the entity's static tick method to the game as its ticker. When used
 * by a ServerPlayer, it opens the entity's menu.
 */
package dev.buildtool.kgolems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class RegenerationBlock extends Block implements EntityBlock {
    /**
     * Every instance and state share this one shape. It spans 0 to 1 on the outer axes but only 0
     * to 0.125 on the middle one, so the pad is an eighth as tall as a full block.
     */
    static VoxelShape shape = Shapes.m_83048_(0, 0, 0, 1, 0.125f, 1);

    public RegenerationBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        return shape;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // The entity is built through the same registered type that RegenerationBlockEntity passes
        // to its own super constructor.
        return KGolems.REGENERATION_PAD_ENTITY.get().m_155264_(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // This ticker is returned for every level and type without checks. tick itself skips any
        // entity that is not a RegenerationBlockEntity.
        return RegenerationBlockEntity::tick;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (player instanceof ServerPlayer serverPlayer) {
            // The cast requires the entity at pos to be a RegenerationBlockEntity.
            // NetworkHooks.openScreen also writes pos into the opening data, which is where
            // RegenerationPadContainer reads it from.
            RegenerationBlockEntity blockEntity = (RegenerationBlockEntity) level.m_7702_(pos);
            NetworkHooks.openScreen(serverPlayer, blockEntity, pos);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.SUCCESS;
    }
}
