// Stand-in for Minecraft's LivingEntityRenderer: poses the model from the entity, draws it with the entity's texture and then its layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    protected final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
    }

    public boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    @Override
    public M getModel() {
        return model;
    }

    @Override
    public void render(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int light) {
        // Minecraft eases the limb values by partialTick between ticks; this stub uses the
        // entity's raw values.
        float limbSwing = entity.animationPosition, limbSwingAmount = entity.animationSpeed;
        model.f_102608_ = entity.getAttackAnim(partialTick);
        // Minecraft passes tickCount plus partialTick as the age and the real head yaw and pitch,
        // and first rotates by body yaw; here the age is partialTick and both head angles are
        // zero.
        model.m_6973_(entity, limbSwing, limbSwingAmount, partialTick, 0, 0);
        poseStack.m_85836_();
        // Models are built upside down with their feet 24 pixels below the origin.
        poseStack.m_85841_(-1, -1, 1);
        poseStack.m_85837_(0, -1.501, 0);
        model.m_7695_(poseStack, buffers.m_6299_(RenderType.entityCutoutNoCull(m_5478_(entity))), light, 0, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : layers) {
            layer.render(poseStack, buffers, light, entity, limbSwing, limbSwingAmount, partialTick, partialTick, 0, 0);
        }
        poseStack.m_85849_();
    }
}
