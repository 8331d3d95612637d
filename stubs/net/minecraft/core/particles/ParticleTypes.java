// Stand-in for Minecraft's ParticleTypes: the particle kinds the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions f_123748_ = new ParticleOptions() { }; // HAPPY_VILLAGER
}
