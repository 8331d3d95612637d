// Stand-in for Minecraft's ItemInHandLayer: draws the main-hand item in the right arm and the off-hand item in the left.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.ArmedModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class ItemInHandLayer<T extends LivingEntity, M extends EntityModel<T> & ArmedModel> extends RenderLayer<T, M> {
    private final ItemInHandRenderer itemInHandRenderer;

    public ItemInHandLayer(RenderLayerParent<T, M> parent, ItemInHandRenderer itemInHandRenderer) {
        super(parent);
        this.itemInHandRenderer = itemInHandRenderer;
    }

    @Override
    public void render(PoseStack poseStack, MultiBufferSource buffers, int light, T entity, float limbSwing,
                       float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // Minecraft picks the hands from the entity's main arm, so a left-handed entity holds its
        // main item on the left; this stub always puts the main hand on the right.
        ItemStack main = entity.m_21205_(), off = entity.m_21206_();
        if (!main.m_41619_()) {
            m_117184_(entity, main, ItemTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HumanoidArm.RIGHT, poseStack, buffers, light);
        }
        if (!off.m_41619_()) {
            m_117184_(entity, off, ItemTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HumanoidArm.LEFT, poseStack, buffers, light);
        }
    }

    protected void m_117184_(LivingEntity entity, ItemStack stack, ItemTransforms.TransformType type, HumanoidArm arm,
                             PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        m_117386_().m_6002_(arm, poseStack);
        // Minecraft's layer also rotates and offsets the item after moving to the hand; this stub
        // only moves to the hand.
        itemInHandRenderer.m_109322_(entity, stack, type, arm == HumanoidArm.LEFT, poseStack, buffers, light);
        poseStack.m_85849_();
    }
}
