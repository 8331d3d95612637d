// Stand-in for Minecraft's MobEffects: the effect types the mod and the jobs use.
package net.minecraft.world.effect;

public final class MobEffects {
    public static final MobEffect DIG_SPEED = new MobEffect();
    public static final MobEffect f_19599_ = new MobEffect(); // DIG_SLOWDOWN
    public static final MobEffect f_19601_ = new MobEffect(); // HEAL
    public static final MobEffect REGENERATION = new MobEffect();
}
