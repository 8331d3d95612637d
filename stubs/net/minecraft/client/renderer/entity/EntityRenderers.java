// Stand-in for Minecraft's EntityRenderers: the registries of entity renderer providers and model layer definitions.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.HashMap;
import java.util.Map;

public class EntityRenderers {
    public static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();
    /**
     * Minecraft keeps model layer definitions outside EntityRenderers; in this stub the provider
     * context bakes layers from this map.
     */
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new HashMap<>();

    public static <T extends Entity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }
}
