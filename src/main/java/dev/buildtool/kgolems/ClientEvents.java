/*
 * Draws client-side feedback for commanding golems. When the client's f_91076_ entity is a golem,
 * the GUI overlay handler lists its health, hydration, energy and current task, and also its
 * stored positions if the showPositions option is on. After particles render, renderPositions
 * draws translucent markers. For such a golem, it draws them at the golem's point position and
 * work area, but only while the player holds the command item. Otherwise it draws them from the
 * positions saved in the held command item's tag. Both handlers treat BlockPos.ZERO as an unset
 * position, and all markers share one render type built from the blend and composite state
 * declared first.
 */
package dev.buildtool.kgolems;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Matrix4f;

import dev.buildtool.satako.ClientMethods;
import dev.buildtool.satako.IntegerColor;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ClientEvents {

    /**
     * Blend setup for the marker render state. It enables blending, mixes color by source alpha
     * and scales destination alpha by one minus source alpha. The clear step disables blending and
     * restores the default blend function, so later rendering keeps its usual state.
     */
    static final RenderStateShard.TransparencyStateShard TRANSLUCENT_TRANSPARENCY = new RenderStateShard.TransparencyStateShard("translucent_transparency", () -> {
        RenderSystem.m_69478_();
        RenderSystem.m_69416_(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }, () -> {
        RenderSystem.m_69461_();
        RenderSystem.m_69453_();
    });
    /**
     * Composite state for marker quads: the transparency above, writing of both color and depth
     * (the two true flags), and the GameRenderer shader supplier; the final false builds it
     * without an outline.
     */
    static RenderType.CompositeState translucentCompositeState = RenderType.CompositeState.m_110628_().m_110685_(TRANSLUCENT_TRANSPARENCY).m_110687_(new RenderStateShard.WriteMaskStateShard(true, true)).m_173292_(new RenderStateShard.ShaderStateShard(GameRenderer::m_172753_)).m_110691_(false);

    /**
     * Runs after a GUI overlay renders and stacks text lines to the right of the screen center.
     * The later lines use fixed offsets from y, so a skipped line leaves a gap. With a scaled
     * height of 240, y starts at 120, so health lands at 123, hydration at 140, energy at 160, the
     * task at 203 and the three positions at 223, 243 and 263.
     */
    @SubscribeEvent
    public static void onRenderingOverlay(RenderGuiOverlayEvent.Post gameRendererOverlayEvent) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91076_ instanceof Golem golem) {
            PoseStack poseStack = gameRendererOverlayEvent.getPoseStack();
            BlockPos pointPosition = golem.getPointPosition();
            BlockPos startPosition = golem.getStartingAreaPosition();
            BlockPos endingPosition = golem.getEndingAreaPosition();

            Window window = minecraft.m_91268_();
            float x = window.m_85445_() / 2f;
            float y = window.m_85446_() / 2f;

            minecraft.f_91062_.m_92889_(poseStack, Component.m_237115_("k_golems.health").m_130946_(": ").m_130946_(golem.m_21223_() + "/" + golem.m_21233_()), (int) x + 3, y + 3.0f, -1);
            y += 20f;
            // Hydration and energy are shown out of maxSaturation, the level a pylon fills a golem to.
            minecraft.f_91062_.m_92889_(poseStack, Component.m_237115_("k_golems.hydration").m_130946_(": ").m_130946_(golem.hydration + "/" + Golem.maxSaturation), (int) x + 3, y, -1);
            y += 20f;
            minecraft.f_91062_.m_92889_(poseStack, Component.m_237115_("k_golems.energy").m_130946_(": ").m_130946_(golem.energy + "/" + Golem.maxSaturation), (int) x + 3, y, -1);
            y += 20f;
            // The task line is skipped when no task is set. Its translation key is the enum name
            // lowercased with Locale.ROOT, e.g. BREAK_BLOCKS becomes k_golems.break_blocks.
            if (golem.getTaskType() != Golem.TaskType.NONE) {
                minecraft.f_91062_.m_92889_(poseStack, Component.m_237115_("k_golems.task").m_130946_(": ").m_7220_(Component.m_237115_("k_golems." + golem.getTaskType().toString().toLowerCase(Locale.ROOT))), x + 3, y + 23f, -1);
            }
            if (KGolems.showPositions.get()) {
                // BlockPos.ZERO means unset here, so a position exactly at the origin is not
                // listed.
                if (!pointPosition.equals(BlockPos.f_121853_)) {
                    minecraft.f_91062_.m_92889_(poseStack, Component.m_237115_("k_golems.single.position").m_130946_(": ").m_130946_(pointPosition.m_123341_() + " " + pointPosition.m_123342_() + " " + pointPosition.m_123343_()), x + 3, y + 43f, -1);
                }
                if (!startPosition.equals(BlockPos.f_121853_)) {
                    minecraft.f_91062_.m_92889_(poseStack, Component.m_237115_("k_golems.starting.position").m_130946_(": ").m_130946_(startPosition.m_123341_() + " " + startPosition.m_123342_() + " " + startPosition.m_123343_()), x + 3f, y + 63f, -1);
                }
                if (!endingPosition.equals(BlockPos.f_121853_)) {
                    minecraft.f_91062_.m_92889_(poseStack, Component.m_237115_("k_golems.ending.position").m_130946_(": ").m_130946_(endingPosition.m_123341_() + " " + endingPosition.m_123342_() + " " + endingPosition.m_123343_()), x + 3, y + 83f, -1);
                }
            }
        }

    }

    /**
     * The event fires once for each render stage in a frame. Drawing only at AFTER_PARTICLES keeps
     * the markers from being drawn more than once per frame.
     */
    @SubscribeEvent
    public static void renderPositions(RenderLevelStageEvent renderLevelStageEvent) {
        if (renderLevelStageEvent.getStage() == RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            Minecraft minecraft = Minecraft.m_91087_();
            LocalPlayer player = minecraft.f_91074_;
            PoseStack poseStack = renderLevelStageEvent.getPoseStack();
            MultiBufferSource bufferSource = minecraft.m_91269_().m_110104_();
            IntegerColor pointColor = new IntegerColor(1128724336);
            IntegerColor color = new IntegerColor(-135187344);
            // All markers of this pass go into one quad buffer taken from the client's shared
            // buffer source, using translucentCompositeState.
            VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_173215_("opaque", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, false, translucentCompositeState));

            if (minecraft.f_91076_ instanceof Golem golem) {
                assert player != null;
                // Golem markers appear only while the main hand holds the command item.
                if (player.m_21205_().m_41720_() == KGolems.COMMAND_ITEM.get()) {
                    BlockPos pointPosition = golem.getPointPosition();
                    Vec3 projectedView = minecraft.f_91063_.m_109153_().m_90583_();
                    // This pushPose is matched by the popPose below. Between them, each
                    // translation to a block is undone right after its rectangle, so the next
                    // marker starts again from the camera offset.
                    poseStack.m_85836_();
                    // Shifting by the negative camera position turns world block coordinates into
                    // camera-relative ones.
                    poseStack.m_85837_(-projectedView.f_82479_, -projectedView.f_82480_, -projectedView.f_82481_);
                    // matrix4f is the top pose's matrix, which translate changes in place, so each
                    // later translation moves where addRectangle draws.
                    Matrix4f matrix4f = poseStack.m_85850_().m_85861_();
                    Golem.TaskType task = golem.getTaskType();
                    if (!pointPosition.equals(BlockPos.f_121853_)) {
                        // For these tasks the marker is lifted one block with above(), e.g. a
                        // point at (10, 64, 3) is drawn at (10, 65, 3).
                        if (task == Golem.TaskType.BREAK_BLOCKS || task == Golem.TaskType.BREED_ANIMALS || task == Golem.TaskType.CUT_WOOD || task == Golem.TaskType.MAINTAIN_FARM || task == Golem.TaskType.SHEAR) {
                            pointPosition = pointPosition.m_7494_();
                        }
                        poseStack.m_85837_(pointPosition.m_123341_(), pointPosition.m_123342_(), pointPosition.m_123343_());
                        ClientMethods.addRectangle(vertexConsumer, matrix4f, 0, 0, 0, pointColor.getRed(), pointColor.getGreen(), pointColor.getBlue(), pointColor.getAlpha(), false, 0.01f);
                        poseStack.m_85837_(-pointPosition.m_123341_(), -pointPosition.m_123342_(), -pointPosition.m_123343_());
                    }
                    BlockPos areaStart = golem.getStartingAreaPosition(), areaEnd = golem.getEndingAreaPosition();
                    if (!areaStart.equals(BlockPos.f_121853_) && !areaEnd.equals(BlockPos.f_121853_)) {
                        // Item transfer treats start and end as two separate places, so each gets
                        // its own single-block marker instead of a box.
                        if (task == Golem.TaskType.TRANSFER_ITEMS) {
                            poseStack.m_85837_(areaStart.m_123341_(), areaStart.m_123342_(), areaStart.m_123343_());
                            ClientMethods.addRectangle(vertexConsumer, matrix4f, 0, 0, 0, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), false, 0.01f);
                            poseStack.m_85837_(-areaStart.m_123341_(), -areaStart.m_123342_(), -areaStart.m_123343_());
                            poseStack.m_85837_(areaEnd.m_123341_(), areaEnd.m_123342_(), areaEnd.m_123343_());
                            ClientMethods.addRectangle(vertexConsumer, matrix4f, 0, 0, 0, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), false, 0.01f);
                            poseStack.m_85837_(-areaEnd.m_123341_(), -areaEnd.m_123342_(), -areaEnd.m_123343_());
                        } else {
                            // AABB sorts the two corners into min and max. Tasks other than
                            // placing blocks, breaking blocks and cutting wood grow the box one
                            // block upward, and picking up items grows it once more. For example,
                            // start (2, 64, 5) and end (0, 64, 8) give min (0, 64, 5) and max (2,
                            // 65, 8), or a max Y of 66 for PICKUP_ITEMS.
                            AABB aabb = new AABB(areaStart, areaEnd);
                            if (task != Golem.TaskType.PLACE_BLOCKS && task != Golem.TaskType.BREAK_BLOCKS && task != Golem.TaskType.CUT_WOOD)
                                aabb = aabb.m_82363_(0, 1, 0);
                            if (task == Golem.TaskType.PICKUP_ITEMS) aabb = aabb.m_82363_(0, 1, 0);
                            BlockPos corner1 = new BlockPos(aabb.f_82288_, aabb.f_82289_, aabb.f_82290_);
                            BlockPos corner2 = new BlockPos(aabb.f_82291_, aabb.f_82289_, aabb.f_82290_);
                            BlockPos corner3 = new BlockPos(aabb.f_82288_, aabb.f_82289_, aabb.f_82293_);
                            BlockPos corner5 = new BlockPos(aabb.f_82288_, aabb.f_82292_, aabb.f_82290_);
                            poseStack.m_85837_(corner1.m_123341_(), corner1.m_123342_(), corner1.m_123343_());
                            float red = color.getRed(), green = color.getGreen(), blue = color.getBlue(), alpha = color.getAlpha();
                            // The size comes from the corner differences. For the box above this
                            // gives width 2, height 1 (2 for PICKUP_ITEMS) and depth 3, drawn from
                            // corner1, where the pose was just moved.
                            int width = corner2.m_123341_() - corner1.m_123341_(), height = corner5.m_123342_() - corner1.m_123342_(), depth = corner3.m_123343_() - corner1.m_123343_();
                            ClientMethods.addRectangle(vertexConsumer, matrix4f, width, height, depth, red, green, blue, alpha, true, 0.01f);
                        }
                    }
                    poseStack.m_85849_();
                }
            } else {
                // When f_91076_ holds no golem, markers come from the held item's tag instead. A
                // missing key reads as 0, which decodes to BlockPos.ZERO and is skipped.
                ItemStack stack = player.m_21205_();
                if (stack.m_41720_() == KGolems.COMMAND_ITEM.get() && stack.m_41782_()) {
                    CompoundTag compoundTag = stack.m_41783_();

                    BlockPos point = BlockPos.m_122022_(compoundTag.m_128454_(CommandScepter.POSITION));
                    poseStack.m_85836_();
                    // Taking the matrix before the camera shift still works, since it is the same
                    // matrix object that the translations below update.
                    Matrix4f matrix4f = poseStack.m_85850_().m_85861_();
                    Vec3 projectedView = minecraft.f_91063_.m_109153_().m_90583_();
                    poseStack.m_85837_(-projectedView.f_82479_, -projectedView.f_82480_, -projectedView.f_82481_);
                    if (!point.equals(BlockPos.f_121853_)) {
                        poseStack.m_85837_(point.m_123341_(), point.m_123342_(), point.m_123343_());
                        ClientMethods.addRectangle(vertexConsumer, matrix4f, 0, 0, 0, pointColor.getRed(), pointColor.getGreen(), pointColor.getBlue(), pointColor.getAlpha(), false, 0.01f);
                        poseStack.m_85837_(-point.m_123341_(), -point.m_123342_(), -point.m_123343_());
                    }
                    // Unlike the golem branch, start and end are each drawn alone as single
                    // markers, with no box and no upward lift.
                    BlockPos startPos = BlockPos.m_122022_(compoundTag.m_128454_(CommandScepter.START_POSITION));
                    if (!startPos.equals(BlockPos.f_121853_)) {
                        poseStack.m_85837_(startPos.m_123341_(), startPos.m_123342_(), startPos.m_123343_());
                        ClientMethods.addRectangle(vertexConsumer, matrix4f, 0, 0, 0, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), false, 0.01f);
                        poseStack.m_85837_(-startPos.m_123341_(), -startPos.m_123342_(), -startPos.m_123343_());
                    }
                    BlockPos endPos = BlockPos.m_122022_(compoundTag.m_128454_(CommandScepter.END_POSITION));
                    if (!endPos.equals(BlockPos.f_121853_)) {
                        poseStack.m_85837_(endPos.m_123341_(), endPos.m_123342_(), endPos.m_123343_());
                        ClientMethods.addRectangle(vertexConsumer, matrix4f, 0, 0, 0, color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha(), false, 0.01f);
                        poseStack.m_85837_(-endPos.m_123341_(), -endPos.m_123342_(), -endPos.m_123343_());
                    }
                    poseStack.m_85849_();
                }
            }
        }
    }
}
