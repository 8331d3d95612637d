// Stand-in for Minecraft's Block: a block type with a default state, an item and drops.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    protected BlockState defaultState = new BlockState(this, Map.of());

    public Block(Properties properties) {
        super(properties);
    }

    /** A state's id in the one global list (ids are given on first request). */
    public static int m_49956_(BlockState state) {
        // Vanilla fixes state ids at registration; here they depend on the order of first
        // requests.
        int id = STATE_IDS.indexOf(state);
        if (id < 0) {
            STATE_IDS.add(state);
            id = STATE_IDS.size() - 1;
        }
        return id;
    }

    public static BlockState m_49803_(int id) {
        return STATE_IDS.get(id);
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /** The block item made for this block, or air. */
    @Override
    public Item m_5456_() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    public SoundType m_49962_(BlockState state) {
        // Every block sounds like stone here; vanilla gives each block its own sound type.
        return SoundType.STONE;
    }

    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    /** What breaking this state drops: its item, if it has one. */
    public List<ItemStack> getDrops(BlockState state) {
        ItemStack stack = new ItemStack(m_5456_());
        return stack.m_41619_() ? List.of() : List.of(stack);
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
