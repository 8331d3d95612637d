/*
 * Draws golems with GolemModel plus a HeldItemLayer, and picks between EntityRenderer2's texture
 * and golem2.png from KGolems.texture.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.EntityRenderer2;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class GolemRenderer extends EntityRenderer2<Golem, GolemModel<Golem>> {
	private final ResourceLocation texture2 = new ResourceLocation("k_golems", "textures/entity/golem2.png");

	public GolemRenderer(EntityRendererProvider.Context rendererManager, GolemModel<Golem> entityModelIn, String mod,
			String textureName, float shadowSizeIn) {
		super(rendererManager, entityModelIn, mod, textureName, false, shadowSizeIn);
		this.m_115326_(new HeldItemLayer(this, rendererManager.m_234598_()));
	}

	@Override
	public ResourceLocation getTextureLocation(Golem entity) {
		// The check runs for every golem each time it is drawn: a value of 0 keeps the texture
		// named at construction, and any other value selects golem2.png.
		return KGolems.texture.get() == 0 ? super.getTextureLocation(entity) : texture2;
	}

}
