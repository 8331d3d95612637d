/*
 * Menu for a filter item: 27 display slots in a 3×9 grid, spaced 18 pixels apart and backed by the
 * filter's item handler, followed by the player inventory with the filter item locked. Clicks on
 * the grid set or clear entries instead of moving items, so the carried stack is stored only as a
 * copy.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.Container2;
import dev.buildtool.satako.gui.ItemHandlerDisplaySlot;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class ItemFilterContainer extends Container2 {
    public ItemFilterContainer(int pContainerId, IItemHandler handler, Player player) {
        super(KGolems.ITEM_FILTER_MENU.get(), pContainerId);
        int id = 0;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Handler slots are numbered 0 to 26 row by row; for example, row 1, column 2 is
                // handler slot 11, drawn at (36, 18).
                m_38897_(new ItemHandlerDisplaySlot(handler, id++, col * 18, row * 18));
            }
        }
        addPlayerInventoryWithLockedItem(0, 72, player, KGolems.ITEM_FILTER.get());
    }

    @Override
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // Filter slots only hold a one-item copy of the carried stack; other buttons clear them
        if(slotId < 27 && slotId >= 0){
            ItemStack stack = m_142621_();
            Slot slot = m_38853_(slotId);
            if(button == 0){
                ItemStack singleton = stack.m_41777_();
                singleton.m_41764_(1);
                slot.m_5852_(singleton);
            }
            else {
                slot.m_5852_(ItemStack.f_41583_);
            }
            return;
        }
        super.m_150399_(slotId, button, clickType, player);
    }
}
