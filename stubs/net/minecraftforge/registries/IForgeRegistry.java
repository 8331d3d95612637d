// Stand-in for Forge's IForgeRegistry: one game registry, values by id in registration order.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<T> {
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();

    public void register(ResourceLocation key, T value) {
        byKey.put(key, value);
        keys.put(value, key);
    }

    public T getValue(ResourceLocation key) {
        // A missing key gives null; Forge's defaulted registries give their default entry instead.
        return byKey.get(key);
    }

    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }
}
