/*
 * Shared base for the golem tests: before each test it loads the mod, starts a world and keeps
 * that world's server level and player in fields. Helpers spawn golems and fully configured
 * workers, place chests and item drops, build item filters and advance the game tick by tick.
 * Counters report items in a handler or lying on the ground, so tests can assert on outcomes
 * without touching golem internals.
 */
package dev.buildtool.kgolems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the mod through the stand-in host once per run and gives each test a fresh world: a server
 * level, the client's mirror of it and a player in each.
 */
abstract class TestWorld {
    /**
     * One client instance serves every test; level and player are read from it again after each
     * startWorld.
     */
    static final Minecraft MC = Minecraft.m_91087_();
    ServerLevel level;
    ServerPlayer player;

    @BeforeEach
    void startWorld() {
        // Loading comes before startWorld, and the fields are set from MC only afterwards, so they
        // refer to the world just started.
        ModLoader.load(KGolems.class);
        MC.startWorld();
        level = MC.serverLevel;
        player = MC.serverPlayer;
    }

    /**
     * Each MC.tick call is one game tick; all test timings are counted in these.
     */
    void tick(int ticks) {
        for (int i = 0; i < ticks; i++)
            MC.tick();
    }

    Golem golem(double x, double y, double z) {
        // Places a golem at exact coordinates on the server level and adds it to the level.
        Golem golem = new Golem(level);
        golem.m_6034_(x, y, z);
        level.m_7967_(golem);
        return golem;
    }

    /** An owned golem with energy and hydration, its task, area (start, end), point and tool set. */
    Golem worker(Golem.TaskType task, ItemStack tool, BlockPos start, BlockPos end, BlockPos point) {
        // The golem is centred on the point block and one block above it, so a point at y 0 puts
        // it at y 1.
        Golem golem = golem(point.m_123341_() + 0.5, point.m_123342_() + 1, point.m_123343_() + 0.5);
        golem.setOwner(player.m_20148_());
        golem.setTaskType(task);
        golem.setStartingAreaPosition(start);
        golem.setEndingAreaPosition(end);
        golem.setPointPosition(point);
        // Energy and hydration start high; tests set one of them to 0 to check that work stops.
        golem.energy = golem.hydration = 10000;
        golem.m_21008_(InteractionHand.MAIN_HAND, tool);
        return golem;
    }

    /**
     * Fills the inclusive box from from to to; an axis where from exceeds to gets no blocks.
     */
    void fill(BlockPos from, BlockPos to, Block block) {
        for (int x = from.m_123341_(); x <= to.m_123341_(); x++)
            for (int y = from.m_123342_(); y <= to.m_123342_(); y++)
                for (int z = from.m_123343_(); z <= to.m_123343_(); z++)
                    level.m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
    }

    ChestBlockEntity chest(BlockPos pos, ItemStack... stacks) {
        level.m_7731_(pos, Blocks.CHEST.m_49966_(), 3);
        // The cast expects the block entity at the chest position to be a ChestBlockEntity.
        ChestBlockEntity chest = (ChestBlockEntity) level.m_7702_(pos);
        for (int i = 0; i < stacks.length; i++)
            chest.items.setStackInSlot(i, stacks[i]);
        return chest;
    }

    static ItemStack filter(Item... items) {
        // Each listed item takes one filter slot, in order, so an item listed twice fills two
        // slots.
        ItemStack filter = new ItemStack(KGolems.ITEM_FILTER.get());
        var handler = (IItemHandlerModifiable) filter.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        for (int i = 0; i < items.length; i++)
            handler.setStackInSlot(i, new ItemStack(items[i]));
        return filter;
    }

    ItemEntity drop(Item item, int count, double x, double y, double z) {
        ItemEntity entity = new ItemEntity(level, x, y, z, new ItemStack(item, count));
        level.m_7967_(entity);
        return entity;
    }

    /** How many of the item lie on the ground as item entities. */
    int dropped(Item item) {
        // Searches a fixed box reaching 64 blocks from the origin along each axis and skips
        // removed entities, so items picked up earlier are not counted.
        return level.m_45976_(ItemEntity.class, new AABB(-64, -64, -64, 64, 64, 64)).stream()
                .filter(e -> !e.isRemoved() && e.m_32055_().m_41720_() == item)
                .mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    static int count(IItemHandler handler, Item item) {
        // Reads every slot and adds the counts of stacks of the item; it only reads, so the slots
        // are never changed.
        int count = 0;
        for (int i = 0; i < handler.getSlots(); i++)
            if (handler.getStackInSlot(i).m_41720_() == item)
                count += handler.getStackInSlot(i).m_41613_();
        return count;
    }
}
