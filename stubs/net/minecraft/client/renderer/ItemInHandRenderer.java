// Stand-in for Minecraft's ItemInHandRenderer: records each held item drawn and which hand it was in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class ItemInHandRenderer {
    public record Drawn(ItemStack stack, boolean leftHand) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public void m_109322_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, boolean leftHand,
                          PoseStack poseStack, MultiBufferSource buffers, int light) {
        drawn.add(new Drawn(stack, leftHand));
    }
}
