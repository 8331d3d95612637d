// Stand-in for Minecraft's ItemEntity: a dropped item stack; it vanishes once the stack is used up.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(EntityType.ITEM, level);
        m_6034_(x, y, z);
        this.item = item;
    }

    public ItemStack m_32055_() {
        return item;
    }

    @Override
    public void m_8119_() {
        // Unlike the game, no age despawn.
        if (item.m_41619_()) remove();
    }
}
