// Stand-in for Minecraft's BlockBehaviour: a block's overridable behaviour and its build properties.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    private final float destroySpeed;

    protected BlockBehaviour(Properties properties) {
        destroySpeed = properties.destroySpeed;
    }

    /** Hardness; -1 means unbreakable. */
    public float getDestroySpeed() {
        return destroySpeed;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83048_(0, 0, 0, 1, 1, 1);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        private float destroySpeed;

        public static Properties m_60939_(Material material) {
            // The material is ignored here, while Minecraft stores it in the properties.
            return new Properties();
        }

        public Properties m_60955_() {
            return this;
        }

        public Properties m_60978_(float strength) {
            // Minecraft also sets explosion resistance to this value, while this stub keeps only
            // the hardness.
            destroySpeed = strength;
            return this;
        }
    }
}
