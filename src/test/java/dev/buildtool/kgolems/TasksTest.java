/*
 * Drives each golem task type in the fresh world TestWorld builds. Each test sets up blocks,
 * containers, drops or mobs, places a worker golem with a task, area and point, advances server
 * ticks and then asserts on blocks, item counts, tool damage and mob state. The helpers here add
 * block shortcuts, a container whose handler returns copies and holds more than a stack per slot,
 * and counters for drops and golems inside one block. Several tests swap the off-hand filter or
 * main-hand tool on the same golem partway through, so both branches of a task run in one world.
 */
package dev.buildtool.kgolems;

import static dev.buildtool.kgolems.Golem.TaskType.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.buildtool.kgolems.tasks.UseItemTask;
import dev.buildtool.satako.Functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

class TasksTest extends TestWorld {
    /**
     * Shared position used as the area or point of golems that act on a single spot.
     */
    static final BlockPos O = BlockPos.f_121853_;

    static BlockPos pos(int x, int y, int z) {
        return new BlockPos(x, y, z);
    }

    static ItemStack stack(Item i, int n) {
        return new ItemStack(i, n);
    }

    /**
     * Wheat at the given CropBlock.AGE; the tests plant age 7 as ripe and expect a harvested crop
     * to come back as age 0.
     */
    static BlockState wheat(int age) {
        return Blocks.WHEAT.m_49966_().m_61124_(CropBlock.AGE, age);
    }

    void set(BlockPos b, Block k) {
        level.m_7731_(b, k.m_49966_(), 3);
    }

    Block blockAt(BlockPos b) {
        return level.m_8055_(b).m_60734_();
    }

    /**
     * The plain chest from TestWorld.chest, filled from slot 0 in argument order; only its handler
     * is returned.
     */
    IItemHandler chestItems(BlockPos b, ItemStack... st) {
        return chest(b, st).items;
    }

    /** A drawer-like container: its slots hold past a stack and its handler hands out copies, as item handlers may. */
    IItemHandler drawer(BlockPos b, ItemStack... st) {
        // Has 27 slots; because getStackInSlot returns a copy, shrinking the returned stack leaves
        // the slot unchanged, so only extraction through the handler empties it.
        ItemStackHandler slots = new ItemStackHandler(27) {
            @Override
            public ItemStack getStackInSlot(int slot) {
                return super.getStackInSlot(slot).m_41777_();
            }
        };
        // Stacks go into slots 0, 1, 2 in argument order, so an empty stack argument leaves a gap,
        // as the drop-items test does in slot 1.
        for (int i = 0; i < st.length; i++)
            slots.setStackInSlot(i, st[i]);
        set(b, new ChestBlock(BlockBehaviour.Properties.m_60939_(Material.f_76278_)) {
            @Override
            public BlockEntity m_142194_(BlockPos p, BlockState state) {
                return new ChestBlockEntity(p, state) {
                    @Override
                    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                        return cap == ForgeCapabilities.ITEM_HANDLER ? LazyOptional.of(() -> slots).cast() : LazyOptional.empty();
                    }
                };
            }
        });
        // The caller gets the same handler the golem reaches, so counts read after ticking show
        // exactly what the golem extracted.
        return slots;
    }

    /** A golem of the task takes one stack from a slot holding 100, without and then with a filter. */
    void takeOneStackFromOverfullSlots(Golem.TaskType task, int z) {
        // Runs twice, first with an empty off hand and then with a dirt filter, each time with a
        // new drawer and golem ten blocks further along z so the runs share nothing.
        for (ItemStack f : List.of(ItemStack.f_41583_, filter(Items.DIRT))) {
            IItemHandler d = drawer(pos(3, 1, z), stack(Items.DIRT, 100));
            // The drawer is both the start and the point; the end lies one block further in x and
            // two in z.
            Golem g = worker(task, ItemStack.f_41583_, pos(3, 1, z), pos(4, 1, z + 2), pos(3, 1, z));
            g.m_21008_(InteractionHand.OFF_HAND, f);
            tick(1);
            // One tick must move exactly one full stack of 64 into the main hand, leaving 100 − 64
            // = 36 in the drawer.
            assertEquals(List.of(64, 36), List.of(g.m_21205_().m_41613_(), count(d, Items.DIRT)));
            z += 10;
        }
    }

    /**
     * Sums the counts of matching item entities inside the one-block box at b, whereas
     * TestWorld.dropped searches a large box around the origin.
     */
    int droppedAt(BlockPos b, Item i) {
        return level.m_6443_(ItemEntity.class, new AABB(b), e -> e.m_32055_().m_41720_() == i).stream()
                .mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }

    /**
     * Counts golems found in the one-block box at b; used to see where a placer spawned one.
     */
    int golems(BlockPos b) {
        return level.m_45976_(Golem.class, new AABB(b)).size();
    }

    <T extends Mob> T mob(EntityType<T> t, double x, double z) {
        // Puts the mob at y 1 at the given x and z and adds it to the server level so a task can
        // find it.
        T m = t.create(level);
        m.m_6034_(x, 1, z);
        level.m_7967_(m);
        return m;
    }

    @Test
    void pickUpItemsGathersDropsIntoThePointContainerFilterFirst() {
        IItemHandler c = chestItems(pos(1, 1, 1));
        // The 3..6 area on x and z covers all three drops; whatever is gathered goes to the chest
        // at the point 1,1,1.
        Golem g = worker(PICKUP_ITEMS, ItemStack.f_41583_, pos(3, 1, 3), pos(6, 1, 6), pos(1, 1, 1));
        // The filter lists dirt and oak log, so only the 3 + 2 = 5 logs reach the chest and the 4
        // stone stay on the ground.
        g.m_21008_(InteractionHand.OFF_HAND, filter(Items.DIRT, Items.OAK_LOG));
        drop(Items.OAK_LOG, 3, 4.5, 1, 4.5);
        drop(Items.OAK_LOG, 2, 5.5, 1, 3.5);
        drop(Items.STONE, 4, 3.5, 1, 5.5);
        tick(100);
        assertEquals(5, count(c, Items.OAK_LOG));
        assertEquals(0, count(c, Items.STONE));
        assertEquals(4, dropped(Items.STONE));
        // With the filter cleared, the same golem collects the remaining stone within 60 ticks and
        // nothing is left on the ground.
        g.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        tick(60);
        assertEquals(4, count(c, Items.STONE));
        assertEquals(0, dropped(Items.STONE) + dropped(Items.OAK_LOG));

        // a stack its owner takes back stays on the ground for the 40-tick cooldown
        Golem h = worker(PICKUP_ITEMS, stack(Items.STONE, 4), pos(13, 1, 3), pos(16, 1, 6), pos(14, 0, 4));
        // After the owner's interaction the 4 stone lie on the ground for all 40 ticks, and one
        // more tick puts all 4 back in golem h's main hand.
        h.interact(player, InteractionHand.MAIN_HAND);
        tick(40);
        assertEquals(4, dropped(Items.STONE));
        tick(1);
        assertEquals(4, h.m_21205_().m_41613_());
    }

    @Test
    void cutWoodWalksToPointWithoutAxeThenFellsLogColumns() {
        // Two log columns, three high at 3,y,3 and two high at 5,y,4, five logs in all.
        for (int y = 1; y <= 3; y++)
            set(pos(3, y, 3), Blocks.OAK_LOG);
        set(pos(5, 1, 4), Blocks.OAK_LOG);
        set(pos(5, 2, 4), Blocks.OAK_LOG);
        // The point 1,0,1 means the golem should stand at 1,1,1; moved to 8.5,8.5 with no axe, it
        // only walks there and the logs stay.
        Golem g = worker(CUT_WOOD, ItemStack.f_41583_, pos(3, 1, 3), pos(5, 1, 5), pos(1, 0, 1));
        g.m_6034_(8.5, 1, 8.5);
        tick(30);
        assertEquals(pos(1, 1, 1), g.m_20183_());
        assertEquals(Blocks.OAK_LOG, blockAt(pos(3, 1, 3)));
        // Once given the axe, the golem drops every log as an item and the axe takes one damage
        // per log, 5 in all.
        ItemStack axe = stack(Items.f_42386_, 1);
        g.m_21008_(InteractionHand.MAIN_HAND, axe);
        tick(100);
        assertEquals(5, dropped(Items.OAK_LOG));
        assertTrue(level.m_46859_(pos(3, 3, 3)) && level.m_46859_(pos(5, 2, 4)));
        assertEquals(5, axe.getDamageValue());
    }

    @Test
    void maintainFarmHarvestsRipeCropsReplantsFromSeedAndCutsCaneAndCactus() {
        // Two ripe wheat at age 7 and one at age 3, which must be left alone.
        level.m_7731_(pos(3, 1, 3), wheat(7), 3);
        level.m_7731_(pos(4, 1, 4), wheat(7), 3);
        level.m_7731_(pos(3, 1, 4), wheat(3), 3);
        set(pos(5, 1, 3), Blocks.SUGAR_CANE);
        set(pos(5, 2, 3), Blocks.SUGAR_CANE);
        // a cactus stack and a young wart come before the ripe wheat at 4,1,4 in scan order
        set(pos(3, 1, 5), Blocks.CACTUS);
        set(pos(3, 2, 5), Blocks.CACTUS);
        set(pos(4, 1, 3), Blocks.NETHER_WART);
        set(pos(5, 1, 5), Blocks.MELON);
        // Expected hoe damage is 5, one for each change the asserts check: two wheat, the top
        // cane, the top cactus and the melon.
        ItemStack hoe = stack(Items.f_42387_, 1);
        worker(MAINTAIN_FARM, hoe, pos(3, 1, 3), pos(5, 1, 5), pos(1, 0, 1));
        tick(150);
        // Both ripe positions end at age 0 while the age-3 wheat is unchanged.
        assertEquals(wheat(0), level.m_8055_(pos(3, 1, 3)));
        assertEquals(wheat(0), level.m_8055_(pos(4, 1, 4)));
        assertEquals(wheat(3), level.m_8055_(pos(3, 1, 4)));
        assertEquals(2, dropped(Items.f_42405_));
        assertEquals(0, dropped(Items.f_42404_));
        // Only the upper cane and cactus blocks are cut, each yielding one item, and the base
        // blocks stay.
        assertEquals(Blocks.SUGAR_CANE, blockAt(pos(5, 1, 3)));
        assertTrue(level.m_46859_(pos(5, 2, 3)));
        assertEquals(1, dropped(Items.SUGAR_CANE));
        assertEquals(Blocks.CACTUS, blockAt(pos(3, 1, 5)));
        assertTrue(level.m_46859_(pos(3, 2, 5)));
        assertEquals(1, dropped(Items.f_41982_));
        // The nether wart keeps its default state even though it comes before ripe wheat in scan
        // order.
        assertEquals(Blocks.NETHER_WART.m_49966_(), level.m_8055_(pos(4, 1, 3)));
        assertTrue(level.m_46859_(pos(5, 1, 5)));
        assertEquals(5, hoe.getDamageValue());
    }

    @Test
    void dropItemsCarriesStacksFromStartContainerToEnd() {
        // Slot 1 is empty, so the golem has to pass a gap; all 5 dirt and 3 stone must end up as
        // drops at the end position 8,1,1.
        IItemHandler c = drawer(pos(3, 1, 1), stack(Items.DIRT, 5), ItemStack.f_41583_, stack(Items.STONE, 3));
        // a plain item in the off hand is no filter
        worker(DROP_ITEMS, ItemStack.f_41583_, pos(3, 1, 1), pos(8, 1, 1), pos(4, 0, 1))
                .m_21008_(InteractionHand.OFF_HAND, stack(Items.OAK_LOG, 1));
        tick(100);
        assertEquals(5, droppedAt(pos(8, 1, 1), Items.DIRT));
        assertEquals(3, droppedAt(pos(8, 1, 1), Items.STONE));
        assertEquals(0, count(c, Items.DIRT) + count(c, Items.STONE));
    }

    @Test
    void breakBlocksBreaksFilteredTypesThenEveryBlockWearingThePickaxe() {
        set(pos(3, 1, 3), Blocks.STONE);
        set(pos(4, 1, 3), Blocks.STONE);
        set(pos(3, 1, 4), Blocks.DIRT);
        set(pos(4, 1, 4), Blocks.DIRT);
        ItemStack pick = stack(Items.f_42385_, 1);
        // A 2 by 2 area of two stone and two dirt; the filter lists oak log and stone, so the dirt
        // stays until the filter is cleared.
        Golem g = worker(BREAK_BLOCKS, pick, pos(3, 1, 3), pos(4, 1, 4), pos(2, 0, 2));
        g.m_21008_(InteractionHand.OFF_HAND, filter(Items.OAK_LOG, Items.STONE));
        // Two ticks in, the first stone still stands, since breaking builds progress over several
        // ticks (see the break-progress test).
        tick(2);
        assertEquals(Blocks.STONE, blockAt(pos(3, 1, 3)));
        tick(40);
        assertEquals(2, dropped(Items.STONE));
        assertEquals(Blocks.DIRT, blockAt(pos(3, 1, 4)));
        // The pickaxe takes one damage per broken block: 2 after the stone and 4 after the dirt.
        assertEquals(2, pick.getDamageValue());
        g.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        tick(40);
        assertEquals(2, dropped(Items.DIRT));
        assertTrue(level.m_46859_(pos(3, 1, 4)) && level.m_46859_(pos(4, 1, 4)));
        assertEquals(4, pick.getDamageValue());
    }

    @Test
    void shearShearsEachMobOnce() {
        // A negative age makes the third sheep a baby, which must not be sheared.
        Sheep a = mob(EntityType.SHEEP, 3.5, 5.5), b = mob(EntityType.SHEEP, 5.5, 3.5), baby = mob(EntityType.SHEEP, 4.5, 4.5);
        baby.setAge(-1000);
        ItemStack sh = stack(Items.f_42574_, 1);
        worker(SHEAR, sh, pos(3, 1, 3), pos(6, 1, 6), pos(1, 0, 1));
        tick(100);
        assertTrue(a.isSheared() && b.isSheared());
        assertFalse(baby.isSheared());
        // Two damage for the two adults; the wool count varies, so only the range 2 to 6 is
        // checked.
        assertEquals(2, sh.getDamageValue());
        int wool = dropped(Items.WHITE_WOOL);
        assertTrue(wool >= 2 && wool <= 6, "wool " + wool);
    }

    @Test
    void transferItemsMovesOneStackATripFilterFirst() {
        // The source holds 10 dirt in slot 0 and 4 stone in slot 1; with stone in the filter, the
        // first tick takes the 4 stone rather than the dirt.
        IItemHandler from = chestItems(pos(3, 1, 1), stack(Items.DIRT, 10), stack(Items.STONE, 4)), to = chestItems(pos(9, 1, 1));
        Golem g = worker(TRANSFER_ITEMS, ItemStack.f_41583_, pos(3, 1, 1), pos(9, 1, 1), pos(4, 0, 1));
        g.m_21008_(InteractionHand.OFF_HAND, filter(Items.OAK_LOG, Items.STONE));
        tick(1);
        assertEquals(4, g.m_21205_().m_41613_());
        tick(60);
        assertEquals(4, count(to, Items.STONE));
        assertEquals(10, count(from, Items.DIRT));
        // With the filter cleared, the next trip carries the 10 dirt and empties the source.
        g.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        tick(60);
        assertEquals(10, count(to, Items.DIRT));
        assertEquals(0, count(from, Items.DIRT) + count(from, Items.STONE));

        // Repeats the 100-item slot check for this task, at z 21 and then 31.
        takeOneStackFromOverfullSlots(TRANSFER_ITEMS, 21);
    }

    @Test
    void placeBlocksFillsAirOfAreaFromPointContainerPassingBlocksAndRefillingGaps() {
        // The drawer supplies 2 dirt and 2 stone, while the area starts with three empty
        // positions; a fourth opens later when 4,1,4 is cleared.
        IItemHandler c = drawer(pos(1, 1, 1), stack(Items.DIRT, 2), stack(Items.STONE, 2));
        set(pos(3, 1, 3), Blocks.OAK_LOG);
        Golem g = worker(PLACE_BLOCKS, ItemStack.f_41583_, pos(3, 1, 3), pos(4, 1, 4), pos(1, 1, 1));
        List<BlockPos> area = Functions.boundingBoxToPositions(new AABB(pos(3, 1, 3), pos(4, 1, 4)));
        // The 2 by 2 area has the log in one corner, so three positions pass the check at first;
        // the loop stops right after the first placement, or after 150 ticks, so the swinging flag
        // is read straight after placing.
        for (int t = 0; t < 150 && area.stream().filter(level::m_46859_).count() == 3; t++)
            tick(1);
        assertTrue(g.swinging, "swings as it places");
        tick(150);
        // Every position is filled and the log at 3,1,3 is not replaced.
        for (BlockPos b : area)
            assertFalse(level.m_46859_(b), b.toString());
        assertEquals(Blocks.OAK_LOG, blockAt(pos(3, 1, 3)));
        // All four items have left the drawer even though only three spaces were filled, so the
        // golem is still holding one.
        assertEquals(0, count(c, Items.DIRT) + count(c, Items.STONE));
        set(pos(4, 1, 4), Blocks.AIR);
        tick(150);
        assertFalse(level.m_46859_(pos(4, 1, 4)));
        assertTrue(g.m_21205_().m_41619_());
    }

    @Test
    void useItemUsesPlacerOnEachBlockRestockingAndOnPointAlone() {
        Item pl = KGolems.GOLEM_PLACER.get();
        IItemHandler c = chestItems(pos(3, 1, 0), stack(pl, 1));
        set(pos(2, 1, 2), Blocks.STONE);
        set(pos(4, 1, 2), Blocks.STONE);
        // Golem g's area runs from 2,1,2 to 4,1,2 with stone only at the two ends; it spawns a
        // golem above each stone, none over the gap, and restocks its second placer from the chest
        // at the point.
        Golem g = worker(USE_ITEM, stack(pl, 1), pos(2, 1, 2), pos(4, 1, 2), pos(3, 1, 0));
        // With its area set to the single position O, g2 uses its placer on its point alone,
        // walking there from 10.5,8.5 and spawning one golem at 8,2,8.
        Golem g2 = worker(USE_ITEM, stack(pl, 1), O, O, pos(8, 1, 8));
        g2.m_6034_(10.5, 1, 8.5);
        set(pos(2, 1, 5), Blocks.OAK_LOG);
        set(pos(3, 1, 5), Blocks.OAK_LOG);
        ItemStack axe = stack(Items.f_42386_, 1);
        // The axe is used on each of the two logs, turning both into stripped oak logs and taking
        // one damage each.
        worker(USE_ITEM, axe, pos(2, 1, 5), pos(3, 1, 5), O);
        tick(60);
        assertEquals(List.of(Blocks.STRIPPED_OAK_LOG, Blocks.STRIPPED_OAK_LOG), List.of(blockAt(pos(2, 1, 5)), blockAt(pos(3, 1, 5))));
        assertEquals(2, axe.getDamageValue());
        assertEquals(1, golems(pos(2, 2, 2)));
        assertEquals(1, golems(pos(4, 2, 2)));
        assertEquals(0, golems(pos(3, 2, 2)));
        assertEquals(1, golems(pos(8, 2, 8)));
        assertEquals(0, count(c, pl));
        assertTrue(g.m_21205_().m_41619_() && g2.m_21205_().m_41619_());
        takeOneStackFromOverfullSlots(USE_ITEM, 20);

        // a block used up on the point: the client's golem hand is cleared by SyncItem at once
        Golem g3 = worker(USE_ITEM, stack(Items.DIRT, 1), O, O, pos(8, 1, 12));
        // With zero energy the tick changes nothing, so the client's copy still shows dirt in the
        // main hand.
        g3.energy = 0;
        tick(1);
        // Finds the client level's copy of g3 by entity id, to read what the client has been told.
        Golem client = (Golem) MC.f_91073_.m_6815_(g3.m_19879_());
        assertEquals(Items.DIRT, client.m_21205_().m_41720_());
        g3.energy = 100;
        // Running the task once directly, with no further world tick, places the dirt on the
        // point, and the client's hand must already be empty.
        new UseItemTask(g3).m_8037_();
        assertEquals(Blocks.DIRT, blockAt(pos(8, 1, 12)));
        assertTrue(client.m_21205_().m_41619_());
    }

    @Test
    void breedAnimalsFeedsEachAdultOnce() {
        Cow a = mob(EntityType.COW, 3.5, 5.5), b = mob(EntityType.COW, 5.5, 3.5), baby = mob(EntityType.COW, 4.5, 4.5);
        baby.setAge(-1000);
        ItemStack w = stack(Items.f_42405_, 5);
        // The 5 items in w feed the two adults one each, leaving 3; the baby gets none.
        worker(BREED_ANIMALS, w, pos(3, 1, 3), pos(6, 1, 6), pos(1, 0, 1));
        tick(100);
        assertTrue(a.isInLove() && b.isInLove());
        assertFalse(baby.isInLove());
        assertEquals(3, w.m_41613_());
    }

    @Test
    void withoutEnergyOrHydrationNoTaskMovesOrChangesAnything() {
        BlockPos s = pos(3, 1, 3), e = pos(5, 1, 5);
        IItemHandler c = chestItems(s, stack(Items.DIRT, 5));
        set(pos(4, 1, 4), Blocks.STONE);
        set(e, Blocks.OAK_LOG);
        level.m_7731_(pos(4, 1, 5), wheat(7), 3);
        drop(Items.OAK_LOG, 3, 3.5, 1, 4.5);
        Sheep sh = mob(EntityType.SHEEP, 4.5, 3.5);
        Cow cow = mob(EntityType.COW, 3.5, 4);
        // The tool for each task type, indexed by ordinal minus one; AIR means the golem holds
        // nothing.
        Item[] tools = {Items.AIR, Items.f_42386_, Items.f_42387_, Items.AIR, Items.f_42385_, Items.f_42574_,
                Items.AIR, Items.AIR, KGolems.GOLEM_PLACER.get(), Items.f_42405_};
        List<Golem> gs = new ArrayList<>();
        // Two golems per task type from ordinal 1 to 10: the even one has zero energy and the odd
        // one zero hydration, and all are moved to 10.5,10.5 so any task would first have to walk.
        for (int i = 0; i < 20; i++) {
            Golem g = worker(Golem.TaskType.values()[1 + i / 2], stack(tools[i / 2], 1), s, e, s);
            if (i % 2 == 0) g.energy = 0;
            else g.hydration = 0;
            g.m_6034_(10.5, 1, 10.5);
            gs.add(g);
        }
        tick(20);
        for (int i = 0; i < 20; i++) {
            // Each golem must still stand where it was put and hold its original tool; the task
            // type is the failure message.
            assertEquals(pos(10, 1, 10), gs.get(i).m_20183_(), gs.get(i).getTaskType().toString());
            assertEquals(tools[i / 2], gs.get(i).m_21205_().m_41720_());
        }
        // Nothing in the area has changed: the chest, stone, log, ripe wheat, the 3 logs on the
        // ground, and both mobs.
        assertEquals(5, count(c, Items.DIRT));
        assertEquals(Blocks.STONE, blockAt(pos(4, 1, 4)));
        assertEquals(Blocks.OAK_LOG, blockAt(e));
        assertEquals(wheat(7), level.m_8055_(pos(4, 1, 5)));
        assertEquals(3, dropped(Items.OAK_LOG));
        assertFalse(sh.isSheared() || cow.isInLove());
    }

    @Test
    void breakProgressGrowsWithToolSpeedOverHardnessAndUnbreakableNeverBreaks() {
        BlockPos b = pos(3, 1, 3);
        Golem g = worker(BREAK_BLOCKS, stack(Items.f_42385_, 1), b, b, pos(2, 0, 3));
        Block[] bs = {Blocks.STONE, Blocks.DIRT, block(-1)};
        // Ticks taken to clear each block, capped at 40 so the unbreakable block still ends its
        // loop.
        int[] n = new int[3];
        // Each block is set in turn at the same position b, which is both the start and the end of
        // the golem's area.
        for (int i = 0; i < 3; i++) {
            set(b, bs[i]);
            while (!level.m_46859_(b) && n[i] < 40) {
                tick(1);
                n[i]++;
            }
        }
        // stone: pickaxe speed 6 (+1) / 1.5; dirt: 1 / 0.5; unbreakable: never
        assertArrayEquals(new int[] {3, 6, 40}, n);
        // an axe on stone gains less than one a tick (1 / 1.5) and still breaks it
        g.m_21008_(InteractionHand.MAIN_HAND, stack(Items.f_42386_, 1));
        set(b, Blocks.STONE);
        // Even at the axe's slower rate, 20 ticks are enough to clear the stone.
        tick(20);
        assertTrue(level.m_46859_(b));
    }

    /**
     * A block with only the given hardness; the test passes -1 for the unbreakable case.
     */
    static Block block(float hardness) {
        return new Block(BlockBehaviour.Properties.m_60939_(Material.f_76278_).m_60978_(hardness));
    }

    @Test
    void filterBranchesOfDropPlaceAndUseItem() {
        // Three golems, one per task, each given a filter listing oak log, stone and the placer;
        // the drop golem's filter is then replaced by one that lists stone twice.
        IItemHandler d = drawer(pos(3, 1, 1), stack(Items.DIRT, 4), stack(Items.STONE, 2));
        Golem g = worker(DROP_ITEMS, ItemStack.f_41583_, pos(3, 1, 1), pos(8, 1, 1), pos(4, 0, 1));
        IItemHandler pc = drawer(pos(1, 1, 11), stack(Items.DIRT, 2), stack(Items.STONE, 2));
        Golem g2 = worker(PLACE_BLOCKS, ItemStack.f_41583_, pos(3, 1, 13), pos(4, 1, 13), pos(1, 1, 11));
        Item pl = KGolems.GOLEM_PLACER.get();
        IItemHandler uc = chestItems(pos(3, 1, 20), stack(Items.DIRT, 3), stack(pl, 1));
        set(pos(3, 1, 22), Blocks.STONE);
        Golem g3 = worker(USE_ITEM, ItemStack.f_41583_, pos(3, 1, 22), pos(3, 1, 22), pos(3, 1, 20));
        for (Golem x : List.of(g, g2, g3))
            x.m_21008_(InteractionHand.OFF_HAND, filter(Items.OAK_LOG, Items.STONE, pl));
        // a type the filter lists twice is taken once
        g.m_21008_(InteractionHand.OFF_HAND, filter(Items.STONE, Items.STONE));
        tick(100);
        // The drop golem takes only the 2 stone, leaving the 4 dirt in the drawer and dropping no
        // dirt at the end.
        assertEquals(0, droppedAt(pos(8, 1, 1), Items.DIRT) + count(d, Items.STONE));
        assertEquals(4, count(d, Items.DIRT));
        assertEquals(2, droppedAt(pos(8, 1, 1), Items.STONE));
        // The place golem fills both spaces with the 2 stone and leaves the 2 dirt in its drawer.
        assertEquals(Blocks.STONE, blockAt(pos(3, 1, 13)));
        assertEquals(Blocks.STONE, blockAt(pos(4, 1, 13)));
        assertEquals(List.of(2, 0), List.of(count(pc, Items.DIRT), count(pc, Items.STONE)));
        // The use golem takes the placer rather than the dirt in slot 0 and spawns one golem on
        // the stone at 3,1,22.
        assertEquals(1, golems(pos(3, 2, 22)));
        assertEquals(3, count(uc, Items.DIRT));
    }
}
