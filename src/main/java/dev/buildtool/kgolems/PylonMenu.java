/*
 * Container for the pylon. It reads the block position from the buffer, looks up the
 * PylonBlockEntity in the player's level, and lays out its 27 handler slots in a 3×9 grid,
 * followed by the player inventory at y 90. Shift-click sends food and potions from the player
 * inventory into the pylon, and anything in the pylon back to the player inventory.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;

public class PylonMenu extends Container2 {
    public PylonBlockEntity pylonBlockEntity;

    public PylonMenu(int pContainerId, Inventory inventory, FriendlyByteBuf data) {
        super(KGolems.PYLON_MENU.get(), pContainerId);
        // Requires the block at the read position to hold a PylonBlockEntity for this cast.
        pylonBlockEntity = (PylonBlockEntity) inventory.f_35978_.f_19853_.m_7702_(data.m_130135_());
        int id = 0;
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                m_38897_(new ItemHandlerSlot(pylonBlockEntity.itemHandler, id++, col * 18, row * 18));
            }
        }
        addPlayerInventory(inventory.f_35978_, 0, 90);
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        Slot sourceSlot = m_38853_(index);
        ItemStack sourceStack = sourceSlot.m_7993_();
        // Indices from 27 up are player slots; only food or potions from there are moved into
        // pylon slots 0 to 26.
        if((sourceStack.m_41720_().m_41472_() || sourceStack.m_41720_() instanceof PotionItem) && index > 26){
            if(!this.m_38903_(sourceStack, 0, 27, false))
                return ItemStack.f_41583_;
        }
        else{
            // Pylon items go to menu slots 27 to 62 (63 is exclusive). Player items that aren't
            // food or potions skip straight to the base handling.
            if (index < 27 && !this.m_38903_(sourceStack, 27, 63, false))
                return ItemStack.f_41583_;
        }

        return super.m_7648_(playerIn, index);
    }
}
