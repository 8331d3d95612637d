// Stand-in for Minecraft's Inventory: a player's 36 main slots (hotbar 0-8) and the off hand (slot 40).
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Slots 36 to 39 read as empty and ignore writes, unlike the game, where they hold the armour.
 */
public class Inventory implements Container {
    public static final int SLOT_OFFHAND = 40;
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public ItemStack offhand = ItemStack.f_41583_;
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot == SLOT_OFFHAND ? offhand : slot >= 0 && slot < items.size() ? items.get(slot) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return m_8020_(slot).m_41620_(amount);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot == SLOT_OFFHAND) {
            offhand = stack;
        } else if (slot >= 0 && slot < items.size()) {
            items.set(slot, stack);
        }
    }

    @Override
    public void m_6596_() {
    }
}
