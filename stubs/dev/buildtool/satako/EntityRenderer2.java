// Replacement for the author's library class EntityRenderer2: a living entity renderer with a texture at <mod>:textures/entity/<name>.png.
package dev.buildtool.satako;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class EntityRenderer2<T extends LivingEntity, M extends EntityModel<T>> extends LivingEntityRenderer<T, M> {
    private final ResourceLocation texture;

    /** translucent: whether the model is drawn translucent (the stand-in draws nothing, so it is not kept). */
    public EntityRenderer2(EntityRendererProvider.Context context, M model, String mod, String textureName, boolean translucent, float shadowSize) {
        super(context, model, shadowSize);
        texture = new ResourceLocation(mod, "textures/entity/" + textureName + ".png");
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return getTextureLocation(entity);
    }

    public ResourceLocation getTextureLocation(T entity) {
        return texture;
    }
}
