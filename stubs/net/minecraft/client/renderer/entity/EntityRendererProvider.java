// Stand-in for Minecraft's EntityRendererProvider: makes an entity renderer from a context that bakes registered model layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        /**
         * Each Context makes its own renderer here, whereas Minecraft's context hands out the
         * game's one shared item-in-hand renderer.
         */
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

        public ModelPart m_174023_(ModelLayerLocation location) {
            LayerDefinition layer = EntityRenderers.LAYERS.get(location);
            if (layer == null) {
                throw new IllegalArgumentException("No model for layer " + location);
            }
            return layer.bakeRoot();
        }

        public ItemInHandRenderer m_234598_() {
            return itemInHandRenderer;
        }
    }
}
