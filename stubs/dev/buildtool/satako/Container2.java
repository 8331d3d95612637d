// Replacement for the author's library class Container2: a menu that can add the player's inventory slots.
package dev.buildtool.satako;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Container2 extends AbstractContainerMenu {
    protected Container2(MenuType<?> type, int id) {
        super(type, id);
    }

    /** Adds the 27 main inventory slots in three rows, then the 9 hotbar slots 58 px below the top row. */
    public void addPlayerInventory(Player player, int x, int y) {
        addPlayerInventoryWithLockedItem(x, y, player, null);
    }

    /** Like addPlayerInventory, but the selected hotbar slot is locked when it holds the given item. */
    public void addPlayerInventoryWithLockedItem(int x, int y, Player player, Item locked) {
        Inventory inv = player.m_150109_();
        for (int i = 9; i < 45; i++) {
            int index = i % 36;
            int sx = x + index % 9 * 18, sy = index < 9 ? y + 58 : y + (index / 9 - 1) * 18;
            boolean lock = locked != null && index == inv.f_35977_ && inv.m_8020_(index).m_41720_() == locked;
            m_38897_(!lock ? new Slot(inv, index, sx, sy) : new Slot(inv, index, sx, sy) {
                @Override
                public boolean mayPickup(Player p) {
                    return false;
                }

                @Override
                public boolean mayPlace(ItemStack stack) {
                    return false;
                }
            });
        }
    }
}
