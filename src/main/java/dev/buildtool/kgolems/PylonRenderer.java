/*
 * Draws a translucent cyan box showing the pylon's reach whenever its showArea flag is set. The
 * box spans 16 blocks in every direction from the block, the same range the ticker searches for
 * golems. Its size comes from the differences between corner positions of that box.
 */
package dev.buildtool.kgolems;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;

import dev.buildtool.satako.ClientMethods;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;

public class PylonRenderer implements BlockEntityRenderer<PylonBlockEntity> {

    @Override
    public void m_6922_(PylonBlockEntity pylonBlockEntity, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight, int packedOverlay) {
        if(pylonBlockEntity.showArea) {
            var position = pylonBlockEntity.m_58899_();
            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_173215_("opaque", DefaultVertexFormat.f_85815_, VertexFormat.Mode.QUADS, 256, false, false, ClientEvents.translucentCompositeState));
            // Corners are the position minus and plus 16 on each axis; for example, a pylon at
            // (100, 64, 200) gives (84, 48, 184) and (116, 80, 216).
            var nw = position.m_5484_(Direction.NORTH, 16).m_5484_(Direction.WEST, 16).m_5484_(Direction.DOWN, 16);
            var se = position.m_5484_(Direction.SOUTH, 16).m_5484_(Direction.EAST, 16).m_5484_(Direction.UP, 16);
            var box = new AABB(nw, se);
            var origin = new BlockPos((int) box.f_82288_, (int) box.f_82289_, (int) box.f_82290_);
            var xCorner = new BlockPos((int) box.f_82291_, (int) box.f_82289_, (int) box.f_82290_);
            var zCorner = new BlockPos((int) box.f_82288_, (int) box.f_82289_, (int) box.f_82293_);
            var yCorner = new BlockPos((int) box.f_82288_, (int) box.f_82292_, (int) box.f_82290_);
            // With the corners above, width, height and length each come out as 32.
            var width = xCorner.m_123341_() - origin.m_123341_();
            var height = yCorner.m_123342_() - origin.m_123342_();
            var length = zCorner.m_123343_() - origin.m_123343_();
            // The pose starts at the block's own corner, so shifting by -16 on each axis puts the
            // box origin at the nw corner.
            poseStack.m_85837_(-16, -16, -16);
            // The colour is (35, 213, 252) scaled to the 0–1 range, at half alpha.
            ClientMethods.addRectangle(vertexConsumer, poseStack.m_85850_().m_85861_(), width, height, length, 35f/255f, 213f/255f, 252f/255f, 0.5f, true, 0.01f);
        }
    }

    @Override
    public boolean m_5932_(PylonBlockEntity pBlockEntity) {
        // The box is far larger than the block, so returning true keeps it eligible to render when
        // the block itself is out of view.
        return true;
    }
}
