// Stand-in for Minecraft's Potions: a few potions for the jobs.
package net.minecraft.world.item.alchemy;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class Potions {
    public static final Potion HEALING = new Potion("healing", new MobEffectInstance(MobEffects.f_19601_, 1));
    public static final Potion REGENERATION = new Potion("regeneration", new MobEffectInstance(MobEffects.REGENERATION, 900));
}
