// Stand-in for Minecraft's PotionItem: a potion; its effects are on the stack (PotionUtils).
package net.minecraft.world.item;

public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties.m_41487_(1));
    }
}
