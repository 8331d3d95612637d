/*
 * Tests the item filter, the energy pylon and the regeneration pad on the shared test world. Each
 * test acts as the server player, ticks so the client copies catch up, and then checks menus,
 * screen text, renderer output and block-entity state. The helpers read a stack's item-handler
 * capability, build an upward hit on a block, place and use a block to open its menu, and draw the
 * open screen to collect its text.
 */
package dev.buildtool.kgolems;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.buildtool.satako.gui.SwitchButton;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.Test;

class BlocksTest extends TestWorld {
    static final InteractionHand H = InteractionHand.MAIN_HAND;
    static final ClickType P = ClickType.PICKUP;

    /**
     * Returns null when the stack has no item-handler capability, so a later call on the result
     * fails with a NullPointerException.
     */
    static IItemHandler items(ItemStack s) {
        return s.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
    }

    /**
     * The hit point is the block's minimum corner rather than its centre. Only the face and the
     * position are read here.
     */
    static BlockHitResult hit(BlockPos p) {
        return new BlockHitResult(new Vec3(p.m_123341_(), p.m_123342_(), p.m_123343_()), Direction.UP, p, false);
    }

    /** Sets the block, uses it as the server player and returns its block entity. */
    <T> T use(Block b, BlockPos p, Class<T> type) {
        level.m_7731_(p, b.m_49966_(), 3);
        b.m_6227_(b.m_49966_(), level, p, player, H, hit(p));
        // Fails the test unless the position holds a block entity of the requested class, and
        // returns it already cast.
        return assertInstanceOf(type, level.m_7702_(p));
    }

    List<String> render() {
        // Draws the current screen once and returns the font's record of drawn strings. Callers
        // use contains checks, so earlier strings left in the list do no harm.
        MC.screen.m_6305_(new PoseStack(), 0, 0, 0);
        return MC.f_91062_.drawn;
    }

    @Test
    void itemFilterMenuSetsOneItemCopiesKeepItAndGolemFiltersByIt() {
        ItemStack f = filter(Items.DIRT), apples = new ItemStack(Items.f_42410_, 5);
        assertEquals(27, items(f).getSlots());
        var inv = player.m_150109_();
        // Selects hotbar slot 2 in both the server and the client inventory, so the filter placed
        // in slot 2 is in hand on both sides after the next tick.
        inv.f_35977_ = MC.f_91074_.m_150109_().f_35977_ = 2;
        inv.m_6836_(2, f);
        tick(1);
        // Using the filter must open the filter menu on the server and its screen on the client.
        // The assertions that follow check both.
        f.m_41720_().m_7203_(level, player, H);
        var m = assertInstanceOf(ItemFilterContainer.class, player.containerMenu);
        var s = assertInstanceOf(ItemFilterScreen.class, MC.screen);
        assertSame(KGolems.ITEM_FILTER_MENU.get(), s.getMenu().getType());
        assertEquals(Items.DIRT, s.getMenu().m_38853_(0).m_7993_().m_41720_());
        // After these clicks, slot 0 holds one apple taken from the carried stack, the carried
        // stack is still the same five apples, and slot 1 stays empty.
        m.setCarried(apples);
        m.m_150399_(0, 0, P, player);
        m.m_150399_(1, 0, P, player);
        m.m_150399_(1, 1, P, player);
        tick(1);
        assertEquals(Items.f_42410_, s.getMenu().m_38853_(0).m_7993_().m_41720_());
        assertSame(apples, m.m_142621_());
        assertEquals(5, apples.m_41613_());
        assertTrue(items(f).getStackInSlot(1).m_41619_());
        m.setCarried(ItemStack.f_41583_);
        // The 27 filter slots come before the player's 27 main slots and 9 hotbar slots, so index
        // 56 is 27 + 27 + 2, the hotbar slot holding the filter itself. Clicking it with empty
        // hands leaves the filter where it is.
        m.m_150399_(56, 0, P, player);
        assertSame(f, inv.m_8020_(2));
        assertTrue(m.m_142621_().m_41619_());
        // The apple entry must survive in the original stack, in a copy, and in a stack saved to
        // NBT and loaded back, which is the provider's round trip.
        for (ItemStack c : List.of(f, f.m_41777_(), ItemStack.of(f.save(new CompoundTag())))) {
            assertEquals(Items.f_42410_, items(c).getStackInSlot(0).m_41720_());
            assertEquals(1, items(c).getStackInSlot(0).m_41613_());
        }
        // The worker's area runs from (2,0,2) to (6,0,6) with its point at (4,0,4). Its hand
        // starts empty, so the filter is handed over by the interaction on the next line.
        Golem g = worker(Golem.TaskType.PICKUP_ITEMS, ItemStack.f_41583_, new BlockPos(2, 0, 2), new BlockPos(6, 0, 6), new BlockPos(4, 0, 4));
        g.interact(player, H);
        drop(Items.DIRT, 1, 4.5, 1, 5.5);
        drop(Items.f_42410_, 2, 4.5, 1, 5.5);
        // After one tick the golem has picked up the apples that match its filter, and the dirt is
        // still lying on the ground.
        tick(1);
        assertEquals(Items.f_42410_, g.m_21205_().m_41720_());
        assertEquals(1, dropped(Items.DIRT));

        ItemStack o = filter(Items.STONE);
        player.m_21008_(InteractionHand.OFF_HAND, o);
        tick(1);
        // Opening from the off hand must show that stack's own contents (stone) on both sides, not
        // the earlier filter's.
        o.m_41720_().m_7203_(level, player, InteractionHand.OFF_HAND);
        assertEquals(Items.STONE, player.containerMenu.m_38853_(0).m_7993_().m_41720_());
        assertEquals(Items.STONE, ((ItemFilterScreen) MC.screen).getMenu().m_38853_(0).m_7993_().m_41720_());
    }

    @Test
    void energyPylonTakesFoodAndPotionsFeedsGolemSyncsDrawsAndKeepsDataWhenBroken() {
        BlockPos p = new BlockPos(2, 0, 2);
        Block b = KGolems.ENERGY_PYLON.get();
        var be = use(b, p, PylonBlockEntity.class);
        var m = assertInstanceOf(PylonMenu.class, player.containerMenu);
        var s = assertInstanceOf(PylonScreen.class, MC.screen);
        // The 63 slots are 27 pylon slots followed by the player's 36. Menu indices 27 to 29 are
        // therefore inventory slots 9 to 11, filled just above, and shift-clicking them moves the
        // items into the pylon.
        assertEquals(63, m.slots.size());
        var inv = player.m_150109_();
        inv.m_6836_(9, new ItemStack(Items.f_42410_, 3));
        inv.m_6836_(10, new ItemStack(Items.f_42589_));
        inv.m_6836_(11, new ItemStack(Items.STONE));
        for (int i = 27; i < 30; i++)
            m.m_150399_(i, 0, ClickType.QUICK_MOVE, player);
        var h = be.itemHandler;
        assertSame(h, be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).orElse(null));
        // The food item went to slot 0 and the potion to slot 1. The stone was refused by
        // quick-move, and insertItem into slot 2 hands back the whole stack of 1.
        assertEquals(3, h.getStackInSlot(0).m_41613_());
        assertEquals(Items.f_42589_, h.getStackInSlot(1).m_41720_());
        assertEquals(Items.STONE, inv.m_8020_(11).m_41720_());
        assertEquals(1, h.insertItem(2, new ItemStack(Items.STONE), false).m_41613_());
        // The golem at x 5.5 is 3.5 blocks from the pylon. The one at x 30.5 is 28.5 blocks away,
        // outside the 16-block area the renderer draws below.
        Golem g = golem(5.5, 0, 2.5), far = golem(30.5, 0, 2.5);
        // Energy starts at the 72000 maximum shown on the HUD, so the golem takes no energy and
        // only its hydration rises.
        g.energy = 72000;
        tick(1);
        assertEquals(2, h.getStackInSlot(0).m_41613_());
        assertTrue(h.getStackInSlot(1).m_41619_());
        // One food item is taken (3 becomes 2), giving 4 times foodValue. The potion's potionValue
        // loses the 30 that went to the near golem's hydration.
        assertEquals(4 * KGolems.foodValue.get(), be.energy);
        assertEquals(KGolems.potionValue.get() - 30, be.liquid);
        assertEquals(72000, g.energy);
        assertEquals(30, g.hydration);
        assertEquals(0, far.hydration);
        var c = (PylonBlockEntity) MC.f_91073_.m_7702_(p);
        // The client copy still shows 0 after one tick. It matches the server only once 20 ticks
        // have passed in total.
        assertEquals(0, c.energy);
        tick(19);
        assertEquals(be.energy, c.energy);
        assertEquals(be.liquid, c.liquid);
        assertTrue(render().containsAll(List.of("Liquid: " + c.liquid + "/864000", "Energy: " + c.energy + "/864000")));
        BlockEntityRenderer r = BlockEntityRenderers.PROVIDERS.get(KGolems.PYLON_BLOCK_TYPE.get()).create(new BlockEntityRendererProvider.Context());
        var buf = new MultiBufferSource.BufferSource();
        r.m_6922_(c, 0, new PoseStack(), buf, 0, 0);
        // Nothing is drawn while showArea is off. After the switch button turns it on, the box
        // spans -16 to 16 on every axis around the block.
        assertTrue(buf.vertices.isEmpty());
        ((SwitchButton) s.renderables.get(0)).onPress();
        assertTrue(c.showArea);
        r.m_6922_(c, 0, new PoseStack(), buf, 0, 0);
        for (int a = 0; a < 3; a++) {
            final int k = a;
            assertEquals(-16, buf.vertices.stream().mapToDouble(v -> v[k]).min().getAsDouble(), 0.1);
            assertEquals(16, buf.vertices.stream().mapToDouble(v -> v[k]).max().getAsDouble(), 0.1);
        }
        h.setStackInSlot(0, new ItemStack(Items.f_42410_, 5));
        // Breaking the pylon drops its block item. Placing that item at (6,0,6) must restore the
        // energy, the liquid and the 5 items of slot 0.
        b.m_5707_(level, p, b.m_49966_(), player);
        ItemStack d = level.m_45976_(ItemEntity.class, new AABB(p).m_82400_(1)).get(0).m_32055_();
        assertEquals(b.m_5456_(), d.m_41720_());
        BlockPos q = new BlockPos(6, 0, 6);
        d.m_41720_().m_6225_(new UseOnContext(level, player, H, d, hit(q)));
        var n = (PylonBlockEntity) level.m_7702_(q);
        assertEquals(be.energy, n.energy);
        assertEquals(be.liquid, n.liquid);
        assertEquals(5, n.itemHandler.getStackInSlot(0).m_41613_());
    }

    @Test
    void regenerationPadTakesOnlyHealingChargesHealsHurtOnlyAndSyncs() {
        BlockPos p = new BlockPos(3, 0, 3);
        var be = use(KGolems.REGENERATION_PAD.get(), p, RegenerationBlockEntity.class);
        var m = assertInstanceOf(RegenerationPadContainer.class, player.containerMenu);
        assertInstanceOf(RegenerationPadScreen.class, MC.screen);
        // The 45 slots are 9 pad slots plus the player's 36.
        assertEquals(45, m.slots.size());
        ItemStack heal = PotionUtils.setPotion(new ItemStack(Items.f_42589_), Potions.HEALING);
        ItemStack regen = PotionUtils.setPotion(new ItemStack(Items.f_42589_), Potions.REGENERATION);
        // The regeneration potion is refused in slot 0. The two healing potions that follow go
        // into slots 0 and 1.
        m.setCarried(regen);
        m.m_150399_(0, 0, P, player);
        assertTrue(be.potionInput.getStackInSlot(0).m_41619_());
        for (int i = 0; i < 2; i++) {
            m.setCarried(heal.m_41777_());
            m.m_150399_(i, 0, P, player);
        }
        assertEquals(1, be.potionInput.getStackInSlot(1).m_41613_());
        Cow hurt = new Cow(EntityType.COW, level), full = new Cow(EntityType.COW, level);
        for (Cow cow : List.of(full, hurt)) {
            cow.m_6034_(3.5, 0, 3.5);
            level.m_7967_(cow);
        }
        hurt.setHealth(5);
        tick(1);
        assertEquals(8, be.charge);
        assertTrue(be.m_7983_());
        tick(2);
        // In two ticks the hurt cow goes from 5 to 7, the cow at full health stays at 10, and the
        // charge drops from 8 to 6, one charge per point healed.
        assertEquals(7, hurt.m_21223_());
        assertEquals(10, full.m_21223_());
        assertEquals(6, be.charge);
        tick(3);
        // the client's pad heals its copies too; once the cow is whole, the server's charge stands
        assertEquals(10, hurt.m_21223_());
        // The three more points from 7 to 10 cost three charge on the server, from 6 to 3, and the
        // client copy shows the same 3.
        assertEquals(3, ((RegenerationBlockEntity) MC.f_91073_.m_7702_(p)).charge);
        assertTrue(render().contains("Charge: 3"));
        ItemStack apple = PotionUtils.setCustomEffects(new ItemStack(Items.f_42410_), List.of(new MobEffectInstance(MobEffects.f_19601_, 1)));
        // Healing is accepted through the up face, while regeneration and an apple with a custom
        // effect are refused. The other method refuses healing through the down face.
        assertTrue(be.m_7155_(0, heal, Direction.UP));
        assertFalse(be.m_7155_(0, regen, Direction.UP));
        assertFalse(be.m_7155_(0, apple, Direction.UP));
        assertFalse(be.m_7157_(0, heal, Direction.DOWN));
        assertSame(be.potionInput, be.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.UP).orElse(null));
    }
}
