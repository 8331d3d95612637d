// Stand-in for Minecraft's Slot: one container slot shown in a menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * The screen position x and y is dropped, where the game keeps it in the slot's fields.
 */
public class Slot {
    public final Container container;
    public final int index;

    public Slot(Container container, int index, int x, int y) {
        this.container = container;
        this.index = index;
    }

    public ItemStack m_7993_() {
        return container.m_8020_(index);
    }

    public void m_5852_(ItemStack stack) {
        container.m_6836_(index, stack);
        setChanged();
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    public ItemStack remove(int amount) {
        return container.m_7407_(index, amount);
    }

    public int getMaxStackSize() {
        return 64;
    }

    public void setChanged() {
        container.m_6596_();
    }
}
