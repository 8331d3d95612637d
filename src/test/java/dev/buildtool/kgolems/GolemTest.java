/*
 * Checks the server-side rules of the golem: the placer item, the scepter's stored positions, what
 * owners and strangers can hand over or take back, the golem screen's buttons, upkeep decay and
 * sync, saving and loading, damage rules and dispenser hand-off. Golems come from the shared test
 * world, mostly as workers with a task, a held stack, a working area and a point. Checks read the
 * player's chat messages, the item entities in a large box and the golem's client copy.
 */
package dev.buildtool.kgolems;

import static dev.buildtool.kgolems.Golem.TaskType.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dev.buildtool.satako.gui.RadioButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class GolemTest extends TestWorld {
    /**
     * A 128-block cube around the origin, large enough to hold every golem and dropped item these
     * tests create.
     */
    static final AABB ALL = new AABB(-64, -64, -64, 64, 64, 64);
    /**
     * Three distinct positions used as area start, area end and point, so a swap between any two
     * of them shows up in equality checks.
     */
    final BlockPos a = new BlockPos(1, 2, 3), b = new BlockPos(4, 5, 6), c = new BlockPos(7, 8, 9);

    static UseOnContext use(Level l, Player p, ItemStack s, BlockPos pos) {
        // The hit point is left at the origin. The placer works from the block position alone: a
        // golem used at (1,2,3) appears at (1.5,3.0,3.5).
        return new UseOnContext(l, p, MAIN_HAND, s, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, pos, false));
    }

    static List<Golem> golems(Level l) {
        return l.m_45976_(Golem.class, ALL);
    }

    static String last(Player p) {
        // Reads the newest chat message and throws if the player has received none.
        return p.messages.get(p.messages.size() - 1).getString();
    }

    ItemStack dropOf(Item item) {
        // Gives the first dropped stack of the item, or the empty stack when none lies in ALL.
        return level.m_45976_(ItemEntity.class, ALL).stream().map(ItemEntity::m_32055_)
                .filter(s -> s.m_41720_() == item).findFirst().orElse(ItemStack.f_41583_);
    }

    Golem client(Golem g) {
        // Does not tick first, so callers tick beforehand when they need the client copy to show
        // server changes.
        return (Golem) MC.f_91073_.m_6815_(g.m_19879_());
    }

    Button button(String text) {
        // Matches widgets on their exact text and throws when none matches. The cast assumes the
        // match is a Button.
        return (Button) MC.screen.renderables.stream().filter(w -> w.getMessage().getString().equals(text))
                .findFirst().orElseThrow();
    }

    ItemStack hold(Player p, ItemStack s) {
        p.m_21008_(MAIN_HAND, s);
        return s;
    }

    @Test
    void placerSpawnsOnServerRestoresDataAndListsUpkeep() {
        Item placer = KGolems.GOLEM_PLACER.get();
        ItemStack s = new ItemStack(placer, 3);
        placer.m_6225_(use(level, player, s, a));
        Golem g = golems(level).get(0);
        assertEquals(List.of(1.5, 3.0, 3.5), List.of(g.m_20185_(), g.m_20186_(), g.m_20189_()));
        assertEquals(2, s.m_41613_());

        Golem w = worker(SHEAR, ItemStack.f_41583_, a, b, c);
        CompoundTag data = new CompoundTag(), tag = new CompoundTag();
        w.m_20223_(data);
        w.remove();
        // The placer's tag holds the saved golem under Data, next to Energy and Hydration. Placing
        // at (4,5,6) then gives back a golem with the saved task, positions and owner, standing at
        // y 6.0.
        tag.m_128365_("Data", data);
        tag.m_128405_("Energy", 7);
        tag.m_128405_("Hydration", 9);
        s.m_41751_(tag);
        placer.m_6225_(use(level, player, s, b));
        Golem r = golems(level).get(1);
        assertEquals(List.of(SHEAR, a, b, c, player.m_20148_()), List.of(r.getTaskType(),
                r.getStartingAreaPosition(), r.getEndingAreaPosition(), r.getPointPosition(), r.getOwner().get()));
        assertEquals(6.0, r.m_20186_());

        int before = golems(MC.f_91073_).size();
        // Using the placer on the client level spawns nothing there. The count is 1 after this
        // call.
        placer.m_6225_(use(MC.f_91073_, MC.f_91074_, s, a));
        assertEquals(before, golems(MC.f_91073_).size());
        assertEquals(1, s.m_41613_());

        List<Component> tips = new ArrayList<>();
        placer.m_7373_(s, level, tips, null);
        assertEquals(List.of("Energy: 7", "Hydration: 9"), tips.stream().map(Component::getString).toList());
        tips.clear();
        // A placer without a tag gets no upkeep lines.
        placer.m_7373_(new ItemStack(placer), level, tips, null);
        assertTrue(tips.isEmpty());
    }

    @Test
    void scepterStoresPositionThenAlternatesCornersWhenSneaking() {
        ItemStack s = new ItemStack(KGolems.COMMAND_ITEM.get());
        Item sc = s.m_41720_();
        // Used without sneaking, the scepter stores Position. Each sneaking use alternates between
        // start and end, so the fourth use, at a, overwrites the start. The tag ends with start a,
        // end c and position a after four messages and 4 damage out of 120.
        sc.onItemUseFirst(s, use(level, player, s, a));
        assertEquals(a.m_121878_(), s.m_41783_().m_128454_("Position"));
        assertEquals("Set position", last(player));
        player.setShiftKeyDown(true);
        sc.onItemUseFirst(s, use(level, player, s, b));
        assertEquals("Set starting position", last(player));
        sc.onItemUseFirst(s, use(level, player, s, c));
        assertEquals("Set end position", last(player));
        sc.onItemUseFirst(s, use(level, player, s, a));
        CompoundTag t = s.m_41783_();
        assertEquals(List.of(a.m_121878_(), c.m_121878_(), a.m_121878_()),
                List.of(t.m_128454_("Start position"), t.m_128454_("End position"), t.m_128454_("Position")));
        assertEquals(4, player.messages.size());
        assertEquals(4, s.getDamageValue());
        assertEquals(120, s.getMaxDamage());
    }

    @Test
    void strangerIsRefusedAndOwnerTakesBackHeldItems() {
        Golem g = worker(CUT_WOOD, new ItemStack(Items.f_42423_), a, b, c);
        g.m_21008_(OFF_HAND, filter());
        ServerPlayer other = new ServerPlayer(level);
        ItemStack axe = hold(other, new ItemStack(Items.f_42386_));
        // The stranger is told the golem is not theirs, and neither the golem's tool nor the held
        // stack changes.
        g.interact(other, MAIN_HAND);
        assertEquals("This golem is not yours", last(other));
        assertEquals(Items.f_42423_, g.m_21205_().m_41720_());
        assertEquals(1, axe.m_41613_());

        // With empty hands the owner gets back one held item per interaction, the off-hand filter
        // first and then the main-hand tool, and no screen opens.
        g.interact(player, MAIN_HAND);
        assertTrue(g.m_21206_().m_41619_());
        assertEquals(Items.f_42423_, g.m_21205_().m_41720_());
        assertEquals(1, dropped(KGolems.ITEM_FILTER.get()));
        g.interact(player, MAIN_HAND);
        assertTrue(g.m_21205_().m_41619_());
        assertEquals(1, dropped(Items.f_42423_));
        assertNull(MC.screen);
    }

    @Test
    void ownerHandsFilterScepterAndFittingTool() {
        Golem g = worker(NONE, new ItemStack(Items.f_42424_), a, a, a);
        ItemStack f = hold(player, filter());
        // The filter is refused while the task is NONE and accepted once the task is CUT_WOOD,
        // which empties the player's stack.
        g.interact(player, MAIN_HAND);
        assertTrue(g.m_21206_().m_41619_());
        assertEquals(1, f.m_41613_());
        g.setTaskType(CUT_WOOD);
        g.interact(player, MAIN_HAND);
        assertEquals(KGolems.ITEM_FILTER.get(), g.m_21206_().m_41720_());
        assertTrue(f.m_41619_());

        ItemStack s = hold(player, new ItemStack(KGolems.COMMAND_ITEM.get()));
        CompoundTag t = s.m_41784_();
        t.m_128356_("Position", c.m_121878_());
        t.m_128356_("Start position", b.m_121878_());
        player.setShiftKeyDown(true);
        // Sneaking while the scepter has a start but no end changes nothing. The plain use after
        // it sets only the point, to c, leaving start and end at a.
        g.interact(player, MAIN_HAND);
        t.m_128356_("End position", c.m_121878_());
        player.setShiftKeyDown(false);
        g.interact(player, MAIN_HAND);
        assertEquals(List.of(c, a, a), List.of(g.getPointPosition(), g.getStartingAreaPosition(), g.getEndingAreaPosition()));
        assertEquals("Set golem position", last(player));
        player.setShiftKeyDown(true);
        // Once the end is stored too, sneaking copies both ends into the working area.
        g.interact(player, MAIN_HAND);
        assertEquals(List.of(b, c), List.of(g.getStartingAreaPosition(), g.getEndingAreaPosition()));
        assertEquals("Set working area", last(player));

        ItemStack hoe = hold(player, new ItemStack(Items.f_42387_));
        // The stack in hoe is refused and keeps its count, and the golem keeps its tool.
        g.interact(player, MAIN_HAND);
        assertEquals(Items.f_42424_, g.m_21205_().m_41720_());
        assertEquals(1, hoe.m_41613_());
        ItemStack axes = hold(player, new ItemStack(Items.f_42386_, 3));
        // From the stack of three the golem takes one, leaving two, and drops its old tool. The
        // tick carries the new tool to the client copy.
        g.interact(player, MAIN_HAND);
        assertEquals(Items.f_42386_, g.m_21205_().m_41720_());
        assertEquals(1, g.m_21205_().m_41613_());
        assertEquals(2, axes.m_41613_());
        assertEquals(1, dropped(Items.f_42424_));
        tick(1);
        assertEquals(Items.f_42386_, client(g).m_21205_().m_41720_());
    }

    @Test
    void screenClaimsSetsTaskAndRetrievesGolem() {
        Golem g = golem(1.5, 0, 1.5), h = golem(9, 0, 9);
        h.interact(player, MAIN_HAND);
        assertNull(MC.screen);
        // claimed by someone else while this screen is open: neither claimed nor retrieved here
        client(h).interact(MC.f_91074_, MAIN_HAND);
        Button claim = button("Claim"), retrieve = button("Retrieve");
        UUID other = UUID.randomUUID();
        h.setOwner(other);
        claim.onPress();
        retrieve.onPress();
        assertEquals(other, h.getOwner().get());
        assertFalse(h.isRemoved());
        client(g).interact(MC.f_91074_, MAIN_HAND);
        assertInstanceOf(GolemScreen.class, MC.screen);
        // No task buttons appear before the golem is claimed.
        assertTrue(MC.screen.renderables.stream().noneMatch(w -> w instanceof RadioButton));
        button("Claim").onPress();
        assertEquals(player.m_20148_(), g.getOwner().get());
        assertEquals("You now own this golem", last(player));

        g.setTaskType(USE_ITEM);
        tick(1);
        client(g).interact(MC.f_91074_, MAIN_HAND);
        var radios = MC.screen.renderables.stream().filter(w -> w instanceof RadioButton).map(w -> (RadioButton) w).toList();
        // Once the golem is owned there is one radio button per task type, and only the current
        // task is selected.
        assertEquals(Golem.TaskType.values().length, radios.size());
        assertEquals(List.of(button("Use item")), radios.stream().filter(r -> r.selected).toList());
        button("Cut wood").onPress();
        assertEquals(CUT_WOOD, g.getTaskType());

        g.m_21008_(MAIN_HAND, new ItemStack(Items.f_42386_));
        g.m_21008_(OFF_HAND, filter());
        g.energy = 5;
        g.hydration = 6;
        // Retrieving drops both held items and a placer whose tag carries energy 5, hydration 6,
        // and under Data the task as a byte ordinal and the golem's UUID.
        button("Retrieve").onPress();
        assertTrue(g.isRemoved());
        assertEquals(1, dropped(Items.f_42386_));
        assertEquals(1, dropped(KGolems.ITEM_FILTER.get()));
        CompoundTag t = dropOf(KGolems.GOLEM_PLACER.get()).m_41783_();
        assertEquals(List.of(5, 6, (byte) CUT_WOOD.ordinal(), g.m_20148_()), List.of(t.m_128451_("Energy"), t.m_128451_("Hydration"),
                t.m_128469_("Data").m_128445_("Task"), t.m_128469_("Data").m_128342_("UUID")));
    }

    @Test
    void upkeepFallsTogetherStopsAtZeroAndSyncsEvery20Ticks() {
        Golem g = golem(0.5, 0, 0.5);
        g.energy = 25;
        g.hydration = 3;
        tick(19);
        // Energy falls only while hydration lasts. Both drop together for 3 ticks, from 25 to 22
        // and from 3 to 0, then energy stays put. The client copy is updated only on the 20th
        // tick.
        assertEquals(List.of(22, 0), List.of(g.energy, g.hydration));
        assertEquals(0, client(g).energy);
        tick(1);
        assertEquals(List.of(22, 0), List.of(client(g).energy, client(g).hydration));
    }

    @Test
    void saveAndLoadKeepTaskPositionsOwnerAndUpkeep() {
        Golem g = worker(BREED_ANIMALS, ItemStack.f_41583_, a, b, c);
        g.energy = 7;
        g.hydration = 8;
        CompoundTag t = new CompoundTag();
        g.m_20223_(t);
        Golem n = new Golem(level);
        n.m_20258_(t);
        assertEquals(List.of(BREED_ANIMALS, a, b, c, player.m_20148_(), 7, 8), List.of(n.getTaskType(),
                n.getStartingAreaPosition(), n.getEndingAreaPosition(), n.getPointPosition(), n.getOwner().get(),
                n.energy, n.hydration));
    }

    @Test
    void ownerAndFixedSourceCannotHurtAndDeathDropsHeldItems() {
        Golem g = worker(CUT_WOOD, new ItemStack(Items.f_42423_), a, b, c);
        g.m_21008_(OFF_HAND, filter());
        // The owner's damage and DamageSource.f_19310_ are refused. Health stays at 20 of 20, and
        // the range reads 16.
        assertFalse(g.hurt(new DamageSource("player", player), 5));
        assertFalse(g.hurt(DamageSource.f_19310_, 5));
        assertEquals(List.of(20.0, 20.0, 16.0), List.of((double) g.m_21223_(), (double) g.m_21233_(), g.getRange()));
        // Damage of 30 from another player removes the golem, and both of its held items drop.
        assertTrue(g.hurt(new DamageSource("player", new ServerPlayer(level)), 30));
        assertTrue(g.isRemoved());
        assertEquals(1, dropped(Items.f_42423_));
        assertEquals(1, dropped(KGolems.ITEM_FILTER.get()));
    }

    @Test
    void dispenserHandsToolToEmptyHandedGolemInFront() {
        BlockPos d = new BlockPos(0, 0, 0);
        // The dispenser at the origin faces east, so only a golem at x 1.5 is in front of it. The
        // golem at x -0.5 behind it gets nothing, and the dispensed stack comes back unchanged.
        level.m_7731_(d, Blocks.DISPENSER.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST), 3);
        var fire = DispenserBlock.getBehavior(Items.f_42574_);
        ItemStack s = new ItemStack(Items.f_42574_);
        golem(-0.5, 0, 0.5);
        assertSame(s, fire.dispense(new BlockSource(level, d), s));
        Golem g = golem(1.5, 0, 0.5);
        g.m_21008_(MAIN_HAND, new ItemStack(Items.f_42423_));
        // A golem in front that already holds a tool is refused too. Once its hand is empty it
        // receives the dispensed stack itself, and the dispenser is left with an empty stack.
        assertSame(s, fire.dispense(new BlockSource(level, d), s));
        g.m_21008_(MAIN_HAND, ItemStack.f_41583_);
        ItemStack pick = new ItemStack(Items.f_42390_);
        assertTrue(DispenserBlock.getBehavior(Items.f_42390_).dispense(new BlockSource(level, d), pick).m_41619_());
        assertSame(pick, g.m_21205_());
    }
}
