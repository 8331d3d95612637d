/*
 * Checks the client side of the mod: the HUD overlay for a targeted golem, scepter markers drawn
 * at a level render stage, the block-particle packet, and the renderers, screens and model
 * animation set up for the client. Golems are spawned on the server and looked up on the client
 * after a tick, and each rendering helper resets the recording it reads before it posts an event.
 * Shared config values changed by a test are put back in finally blocks so later tests see the
 * defaults.
 */
package dev.buildtool.kgolems;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class ClientTest extends TestWorld {
    /**
     * Ticks once so the server golem has reached the client level, then finds the client copy by
     * entity id.
     */
    Golem client(Golem g) {
        tick(1);
        return (Golem) MC.f_91073_.m_6815_(g.m_19879_());
    }

    List<String> hud() {
        // Clearing first makes the result hold only the lines drawn by this overlay event.
        MC.f_91062_.drawn.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(new PoseStack()));
        return MC.f_91062_.drawn;
    }

    /**
     * Collects the vertices drawn by one stage event. It also checks that the handler pops every
     * pose it pushes and leaves the outer pose untouched. A copy is returned because the next call
     * clears the shared list.
     */
    List<float[]> markers(RenderLevelStageEvent.Stage stage) {
        PoseStack ps = new PoseStack();
        var top = ps.m_85850_();
        List<float[]> v = MC.m_91269_().m_110104_().vertices;
        v.clear();
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, ps));
        assertSame(top, ps.m_85850_(), "pose stack balanced");
        assertArrayEquals(new float[] {1, 2, 3}, top.m_85861_().transform(1, 2, 3), "outer pose untouched");
        return new ArrayList<>(v);
    }

    /** The 24 vertices from index i span the box at (x,y,z) of size (w,h,d), grown by 0.01. */
    static void box(List<float[]> v, int i, float x, float y, float z, float w, float h, float d) {
        float[] lo = {x - .01f, y - .01f, z - .01f}, hi = {x + w + .01f, y + h + .01f, z + d + .01f};
        for (int a = 0; a < 3; a++) {
            float mn = Float.MAX_VALUE, mx = -Float.MAX_VALUE;
            // Only the minimum and maximum on each axis are compared. For box(v, 0, 3, 5, 3, 1, 1,
            // 1), x must run from 2.99 to 4.01.
            for (float[] p : v.subList(i, i + 24)) {
                mn = Math.min(mn, p[a]);
                mx = Math.max(mx, p[a]);
            }
            assertEquals(lo[a], mn, 1e-3, "min " + a + " of marker " + i / 24);
            assertEquals(hi[a], mx, 1e-3, "max " + a + " of marker " + i / 24);
        }
    }

    @Test
    void hudShowsCrosshairGolemStatsTaskAndSetPositions() {
        Golem s = golem(3.5, 64, 3.5);
        s.setTaskType(Golem.TaskType.SHEAR);
        s.setPointPosition(new BlockPos(3, 64, 4));
        s.setEndingAreaPosition(new BlockPos(-2, 60, 9));
        Golem g = client(s);
        g.energy = 500;
        g.hydration = 700;
        g.setHealth(15);
        // Pointing MC.f_91076_ at the golem makes the overlay show its stats. Pointing it back at
        // the player further down must leave the HUD empty.
        MC.f_91076_ = g;
        List<String> stats = List.of("Health: 15.0/20.0", "Hydration: 700/72000", "Energy: 500/72000", "Task: Shear");
        assertEquals(stats, hud());
        KGolems.showPositions.set(true);
        try {
            var all = new ArrayList<>(stats);
            // No starting area was set, so only the point and the area end are listed.
            all.addAll(List.of("Point: 3 64 4", "Area end: -2 60 9"));
            assertEquals(all, hud());
            g.setTaskType(Golem.TaskType.NONE);
            assertFalse(hud().stream().anyMatch(t -> t.startsWith("Task")), "no task line without a task");
        } finally {
            // Reset even when an assertion fails, so other tests keep the default HUD.
            KGolems.showPositions.set(false);
        }
        MC.f_91076_ = MC.f_91074_;
        assertTrue(hud().isEmpty());
    }

    @Test
    void scepterShowsMarkersAtGolemPointAndAreaOrStoredPositions() {
        Golem s = golem(4.5, 64, 5.5);
        s.setTaskType(Golem.TaskType.CUT_WOOD);
        s.setPointPosition(new BlockPos(4, 64, 5));
        s.setStartingAreaPosition(new BlockPos(1, 63, 2));
        s.setEndingAreaPosition(new BlockPos(6, 66, 8));
        Golem g = client(s);
        // Markers are placed relative to this position. The point (4,64,5) raised one block for
        // wood cutting gives (4,65,5) minus (1,60,2), which is (3,5,3).
        MC.f_91063_.m_109153_().position = new Vec3(1, 60, 2);
        MC.f_91076_ = g;
        ItemStack scepter = new ItemStack(KGolems.COMMAND_ITEM.get());
        MC.f_91074_.m_21008_(InteractionHand.MAIN_HAND, scepter);
        var stage = RenderLevelStageEvent.Stage.AFTER_PARTICLES;
        List<float[]> v = markers(stage);
        assertEquals(48, v.size());
        box(v, 0, 3, 5, 3, 1, 1, 1); // cutting wood marks the block above the point
        // The area box starts at (1,63,2) minus (1,60,2), which is (0,3,0). Its size is end minus
        // start: 6-1, 66-63 and 8-2, giving 5, 3 and 6.
        box(v, 24, 0, 3, 0, 5, 3, 6);
        g.setTaskType(Golem.TaskType.TRANSFER_ITEMS);
        v = markers(stage);
        // For item transfer the point and both area ends each get a unit box, three boxes of 24
        // vertices. The end (6,66,8) sits at (5,6,6) relative to the position.
        assertEquals(72, v.size());
        box(v, 0, 3, 4, 3, 1, 1, 1);
        box(v, 24, 0, 3, 0, 1, 1, 1);
        box(v, 48, 5, 6, 6, 1, 1, 1);
        assertTrue(markers(RenderLevelStageEvent.Stage.AFTER_SKY).isEmpty());

        MC.f_91076_ = null;
        assertTrue(markers(stage).isEmpty(), "scepter without stored positions");
        // With no golem targeted, the positions stored on the scepter are drawn instead. (7,70,7)
        // and (9,71,9) minus (1,60,2) give (6,10,5) and (8,11,7).
        scepter.m_41784_().m_128356_(CommandScepter.POSITION, new BlockPos(7, 70, 7).m_121878_());
        scepter.m_41784_().m_128356_(CommandScepter.END_POSITION, new BlockPos(9, 71, 9).m_121878_());
        v = markers(stage);
        assertEquals(48, v.size(), "unset start left out");
        box(v, 0, 6, 10, 5, 1, 1, 1);
        box(v, 24, 8, 11, 7, 1, 1, 1);

        MC.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_));
        // No markers appear without the scepter in the main hand, whether or not a golem is
        // targeted.
        assertTrue(markers(stage).isEmpty());
        MC.f_91076_ = g;
        assertTrue(markers(stage).isEmpty(), "golem targeted without the scepter");
    }

    @Test
    void blockParticlesMessagePlaysCrackOrDestroyEffectOnTheClient() {
        BlockPos p = new BlockPos(2, 64, 3);
        var state = Blocks.STONE.m_49966_();
        MC.f_91074_.m_6034_(2, 65, 3);
        // The packet goes to players within 32 blocks of (2,64,3). The client player at (2,65,3)
        // is within range.
        var to = PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(2, 64, 3, 32, level.m_46472_()));
        KGolems.channel.send(to, new BlockParticles(p, Direction.NORTH.ordinal(), state, 42, 5));
        assertEquals(List.of(new ParticleEngine.Effect(p, null, Direction.NORTH)), MC.f_91061_.played);
        // A face index plays a crack effect without a block state and stores progress under
        // breaker id 42, with the sent 5 stored as 4.
        assertEquals(new ClientLevel.BreakProgress(p, 4), MC.f_91073_.breakProgress.get(42));
        // The index -1 plays the destroy effect with the block state and no face. It does not
        // change the stored progress, which stays 4 instead of taking the sent 9.
        KGolems.channel.send(to, new BlockParticles(p, -1, state, 42, 9));
        assertEquals(new ParticleEngine.Effect(p, state, null), MC.f_91061_.played.get(1));
        assertEquals(4, MC.f_91073_.breakProgress.get(42).progress(), "destroy effect leaves progress");
    }

    @Test
    void clientSetupRegistersGolemRendererModelLayerPylonRendererAndScreens() {
        assertTrue(EntityRenderers.LAYERS.containsKey(GolemModel.LAYER_LOCATION));
        assertNotNull(BlockEntityRenderers.PROVIDERS.get(KGolems.PYLON_BLOCK_TYPE.get()));
        for (var menu : List.of(KGolems.ITEM_FILTER_MENU, KGolems.REGENERATION_PAD_CONTAINER, KGolems.PYLON_MENU))
            assertNotNull(MenuScreens.getConstructor(menu.get()));
        var ctx = new EntityRendererProvider.Context();
        var r = (GolemRenderer) EntityRenderers.PROVIDERS.get(KGolems.GOLEM.get()).create(ctx);
        assertInstanceOf(GolemModel.class, r.getModel());
        Golem g = golem(0.5, 64, 0.5);
        ItemStack axe = new ItemStack(Items.f_42386_), f = new ItemStack(KGolems.ITEM_FILTER.get());
        g.m_21008_(InteractionHand.MAIN_HAND, axe);
        g.m_21008_(InteractionHand.OFF_HAND, f);
        var buf = new MultiBufferSource.BufferSource();
        r.render(g, 0, 0, new PoseStack(), buf, 0);
        assertEquals(7 * 8, buf.vertices.size(), "the seven boxes of createBodyLayer");
        var drawn = ctx.m_234598_().drawn;
        assertEquals(2, drawn.size());
        // The main-hand stack is drawn in the right hand and the off-hand stack in the left, in
        // that order.
        assertTrue(drawn.get(0).stack() == axe && !drawn.get(0).leftHand());
        assertTrue(drawn.get(1).stack() == f && drawn.get(1).leftHand());
        String tex = "k_golems:textures/entity/golem";
        assertEquals(tex + ".png", buf.types.get(0).texture.toString());
        KGolems.texture.set(1);
        try {
            r.render(g, 0, 0, new PoseStack(), buf, 0);
            // With texture set to 1 the latest render uses the golem2 texture. The setting is put
            // back to 0 afterwards.
            assertEquals(tex + "2.png", buf.types.get(buf.types.size() - 1).texture.toString());
        } finally {
            KGolems.texture.set(0);
        }
        for (String n : List.of("golem.png", "golem2.png"))
            assertNotNull(getClass().getResource("/assets/k_golems/textures/entity/" + n), n);
    }

    @Test
    void golemModelSwingsLegsAgainstArmsAndRightArmOnAttack() {
        ModelPart root = GolemModel.createBodyLayer().bakeRoot(), all = root.m_171324_("all");
        var m = new GolemModel<Golem>(root);
        Golem g = golem(0.5, 64, 0.5);
        // Legs swing opposite their arm on each side. The assertions compare each leg's angle with
        // the negated arm angle.
        m.m_6973_(g, 1, 0.5f, 0, 30, -20);
        ModelPart head = all.m_171324_("head"), la = all.m_171324_("leftArm"), ra = all.m_171324_("rightArm");
        float left = la.f_104203_, right = ra.f_104203_;
        assertNotEquals(0, left);
        assertEquals(-left, all.m_171324_("leftLeg").f_104203_, 1e-6);
        assertEquals(-right, all.m_171324_("rightLeg").f_104203_, 1e-6);
        m.f_102608_ = 0.5f;
        m.m_6973_(g, 1, 0.5f, 0, 30, -20);
        // With f_102608_ at 0.5, the right arm's angle changes by this amount from the head angle
        // while the left arm keeps its earlier value.
        double lift = Math.sin(0.9375 * Math.PI) * 1.2 - (head.f_104203_ - 0.7) * 0.75;
        assertEquals(right - lift, ra.f_104203_, 1e-4);
        assertEquals(left, la.f_104203_, 1e-6);
    }
}
