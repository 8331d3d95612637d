// Stand-in for Minecraft's Enchantment: an enchantment type (stacks carry none here).
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
