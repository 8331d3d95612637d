// Stand-in for Minecraft's EnchantmentHelper: stacks carry no enchantments here, so every level is 0.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.LivingEntity;

public final class EnchantmentHelper {
    public static int m_44836_(Enchantment enchantment, LivingEntity entity) {
        return 0;
    }

    public static int m_44926_(LivingEntity entity) {
        return 0;
    }

    public static boolean m_44934_(LivingEntity entity) {
        return false;
    }
}
