// Stand-in for Minecraft's CropBlock: a wheat crop aged 0..7 that drops wheat and a seed when grown, else the seed.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.IPlantable;

public class CropBlock extends Block implements IPlantable {
    public static final IntegerProperty AGE = new IntegerProperty("age");

    public CropBlock(Properties properties) {
        super(properties);
        defaultState = defaultState.m_61124_(AGE, 0);
    }

    public IntegerProperty m_7959_() {
        return AGE;
    }

    public int m_7419_() {
        return 7;
    }

    public ItemLike m_6404_() {
        return Items.f_42404_;
    }

    @Override
    public List<ItemStack> getDrops(BlockState state) {
        ItemStack seed = new ItemStack(m_6404_());
        // A grown crop drops exactly one wheat and one seed. Minecraft's loot table adds up to
        // three bonus seeds.
        return state.m_61143_(AGE) >= m_7419_() ? List.of(new ItemStack(Items.f_42405_), seed) : List.of(seed);
    }
}
