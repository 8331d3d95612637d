// Stand-in for Minecraft's ShearsItem: shears (238 uses), speed 1.5 on any block.
package net.minecraft.world.item;

import net.minecraft.world.level.block.state.BlockState;

public class ShearsItem extends Item {
    public ShearsItem(Properties properties) {
        super(properties.m_41503_(238));
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        // Vanilla shears are fast only on cobweb, leaves, wool and vines, and give 1.0 elsewhere.
        return 1.5F;
    }
}
