// Stand-in for Minecraft's Sheep: a breedable animal that can be shorn once, when grown, for 1-3 white wool.
package net.minecraft.world.entity.animal;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.IForgeShearable;

/**
 * Shearing always drops white wool and plays no sound, unlike the game's sheep, whose wool matches
 * its colour.
 */
public class Sheep extends Animal implements IForgeShearable {
    private boolean sheared;

    public Sheep(EntityType<? extends Sheep> type, Level level) {
        super(type, level);
    }

    public boolean isSheared() {
        return sheared;
    }

    @Override
    public boolean isShearable(ItemStack item, Level level, BlockPos pos) {
        return !sheared && !m_21224_() && !m_6162_();
    }

    @Override
    public List<ItemStack> onSheared(@Nullable Player player, ItemStack item, Level level, BlockPos pos, int fortune) {
        sheared = true;
        List<ItemStack> drops = new ArrayList<>();
        for (int i = 1 + level.f_46441_.nextInt(3); i > 0; i--) drops.add(new ItemStack(Items.WHITE_WOOL));
        return drops;
    }
}
