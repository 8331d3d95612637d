// Replacement for the author's library class Functions: box positions, item checks, item handler inserts, buffers, model angles.
package dev.buildtool.satako;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.IItemHandler;

public class Functions {
    /** Every block position in the box, both ends included, bottom layer first. */
    public static List<BlockPos> boundingBoxToPositions(AABB box) {
        List<BlockPos> list = new ArrayList<>();
        int x1 = (int) Math.floor(box.f_82288_), y1 = (int) Math.floor(box.f_82289_), z1 = (int) Math.floor(box.f_82290_);
        int x2 = (int) Math.floor(box.f_82291_), y2 = (int) Math.floor(box.f_82292_), z2 = (int) Math.floor(box.f_82293_);
        for (int y = y1; y <= y2; y++)
            for (int x = x1; x <= x2; x++)
                for (int z = z1; z <= z2; z++)
                    list.add(new BlockPos(x, y, z));
        return list;
    }

    public static boolean areItemTypesEqual(ItemStack a, ItemStack b) {
        return a.m_41720_() == b.m_41720_();
    }

    /** Whether the whole stack fits into the handler's slots (simulated). */
    public static boolean canInsertItem(IItemHandler handler, ItemStack stack) {
        return insert(handler, stack, true);
    }

    /** Inserts a copy of the stack across the slots; true when all of it went in. */
    public static boolean tryInsertItem(IItemHandler handler, ItemStack stack) {
        return insert(handler, stack, false);
    }

    private static boolean insert(IItemHandler handler, ItemStack stack, boolean simulate) {
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < handler.getSlots() && !rest.m_41619_(); i++)
            rest = handler.insertItem(i, rest, simulate);
        return rest.m_41619_();
    }

    public static FriendlyByteBuf emptyBuffer() {
        return new FriendlyByteBuf(Unpooled.buffer());
    }

    public static float getDefaultHeadPitch(float pitchDegrees) {
        return (float) Math.toRadians(pitchDegrees);
    }

    public static float getDefaultHeadYaw(float yawDegrees) {
        return (float) Math.toRadians(yawDegrees);
    }

    public static float getDefaultXLeftLimbRotation(float limbSwing, float limbSwingAmount) {
        return (float) Math.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
    }

    public static float getDefaultXRightLimbRotation(float limbSwing, float limbSwingAmount) {
        return (float) Math.cos(limbSwing * 0.6662f + Math.PI) * 1.4f * limbSwingAmount;
    }
}
