// Stand-in for Minecraft's FluidTags: the water tag (the stand-in world holds no fluids).
package net.minecraft.tags;

import net.minecraft.world.level.material.Fluid;

public final class FluidTags {
    public static final TagKey<Fluid> f_13131_ = new TagKey<>();
}
