// Replacement for the author's library class ItemHandlerSlot: a menu slot showing one slot of an item handler.
package dev.buildtool.satako;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.IItemHandlerModifiable;

public class ItemHandlerSlot extends Slot {
    private final IItemHandler handler;

    public ItemHandlerSlot(IItemHandler handler, int index, int x, int y) {
        super(null, index, x, y);
        this.handler = handler;
    }

    @Override
    public ItemStack m_7993_() {
        return handler.getStackInSlot(index);
    }

    @Override
    public void m_5852_(ItemStack stack) {
        ((IItemHandlerModifiable) handler).setStackInSlot(index, stack);
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return !stack.m_41619_() && handler.isItemValid(index, stack);
    }

    @Override
    public ItemStack remove(int amount) {
        return handler.extractItem(index, amount, false);
    }

    @Override
    public int getMaxStackSize() {
        return handler.getSlotLimit(index);
    }

    @Override
    public void setChanged() {
    }
}
