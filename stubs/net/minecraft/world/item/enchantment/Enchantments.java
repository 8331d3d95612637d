// Stand-in for Minecraft's Enchantments: the enchantment the mod names.
package net.minecraft.world.item.enchantment;

public final class Enchantments {
    public static final Enchantment f_44987_ = new Enchantment(); // BLOCK_FORTUNE
}
