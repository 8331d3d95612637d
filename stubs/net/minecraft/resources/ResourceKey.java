// Stand-in for Minecraft's ResourceKey: a typed name, here used for dimensions.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
}
