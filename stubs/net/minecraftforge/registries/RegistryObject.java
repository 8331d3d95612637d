// Stand-in for Forge's RegistryObject: a registry entry that resolves when its registry fills.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    @Override
    public T get() {
        if (value == null)
            throw new IllegalStateException("Registry object not present yet: " + id);
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
