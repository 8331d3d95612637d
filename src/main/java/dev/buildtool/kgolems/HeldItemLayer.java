/*
 * Draws the golem's held item at each hand. The pose stack is pushed, moved onto the golem's arm,
 * then rotated, offset and shrunk to 40% before the item renderer draws it. It is popped
 * afterwards, so these transforms don't leak into later layers.
 */
package dev.buildtool.kgolems;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Vector3f;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.ItemInHandLayer;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HeldItemLayer extends ItemInHandLayer<Golem, GolemModel<Golem>> {
    /**
     * Same renderer that is handed to the parent; this method uses it directly to draw the item
     * after the custom transforms.
     */
    private final ItemInHandRenderer inHandRenderer;

    public HeldItemLayer(RenderLayerParent<Golem, GolemModel<Golem>> renderLayerParent, ItemInHandRenderer itemInHandRenderer) {
        super(renderLayerParent, itemInHandRenderer);
        inHandRenderer = itemInHandRenderer;
    }

    @Override
    protected void m_117184_(LivingEntity pLivingEntity, ItemStack pStack, ItemTransforms.TransformType pType, HumanoidArm pArm, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        pPoseStack.m_85836_();
        // Lifts the item 1.3 blocks before the model applies its arm transform for the given side.
        pPoseStack.m_85837_(0, 1.3, 0);
        this.m_117386_().m_6002_(pArm, pPoseStack);
        pPoseStack.m_85845_(Vector3f.f_122223_.m_122240_(-90));
        pPoseStack.m_85845_(Vector3f.f_122225_.m_122240_(180));
        boolean leftHand = pArm == HumanoidArm.LEFT;
        // Mirrors the sideways offset for each hand: x is -1/16 for the left arm and +1/16 for the
        // right, with a fixed 0.125 up and -0.625 along z.
        pPoseStack.m_85837_((leftHand ? -1 : 1) / 16f, 0.125, -0.625);
        pPoseStack.m_85841_(0.4f, 0.4f, 0.4f);
        inHandRenderer.m_109322_(pLivingEntity, pStack, pType, leftHand, pPoseStack, pBuffer, pPackedLight);
        // Matches the push at the start, restoring the pose for the rest of the render.
        pPoseStack.m_85849_();
    }
}
