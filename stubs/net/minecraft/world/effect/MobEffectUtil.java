// Stand-in for Minecraft's MobEffectUtil: dig speed from the haste effect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public final class MobEffectUtil {
    public static boolean m_19584_(LivingEntity entity) {
        return entity.m_21023_(MobEffects.DIG_SPEED);
    }

    public static int m_19586_(LivingEntity entity) {
        return m_19584_(entity) ? entity.m_21124_(MobEffects.DIG_SPEED).m_19564_() : 0;
    }
}
