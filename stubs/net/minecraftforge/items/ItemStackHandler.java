// Stand-in for Forge's ItemStackHandler: an item handler backed by a list of stacks, saved as NBT.
package net.minecraftforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.INBTSerializable;

public class ItemStackHandler implements IItemHandlerModifiable, INBTSerializable<CompoundTag> {
    protected List<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = emptyList(size);
    }

    private static List<ItemStack> emptyList(int size) {
        return new ArrayList<>(Collections.nCopies(size, ItemStack.f_41583_));
    }

    private static ItemStack withCount(ItemStack stack, int count) {
        ItemStack copy = stack.m_41777_();
        copy.m_41764_(count);
        return copy;
    }

    @Override
    public void setStackInSlot(int slot, ItemStack stack) {
        // Writes go straight into the list with no onContentsChanged call, a hook this stub lacks;
        // Forge's ItemStackHandler calls it after each real set, insert or extract.
        stacks.set(slot, stack);
    }

    @Override
    public int getSlots() {
        return stacks.size();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.m_41619_())
            return ItemStack.f_41583_;
        ItemStack existing = stacks.get(slot);
        boolean sameKind = existing.m_41619_()
                || existing.m_41656_(stack) && Objects.equals(existing.m_41783_(), stack.m_41783_());
        int room = Math.min(getSlotLimit(slot), stack.m_41741_()) - existing.m_41613_();
        if (!isItemValid(slot, stack) || !sameKind || room <= 0)
            return stack;
        int moved = Math.min(room, stack.m_41613_());
        if (!simulate && existing.m_41619_())
            stacks.set(slot, withCount(stack, moved));
        else if (!simulate)
            existing.m_41769_(moved);
        return moved == stack.m_41613_() ? ItemStack.f_41583_ : withCount(stack, stack.m_41613_() - moved);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = stacks.get(slot);
        int taken = Math.min(Math.min(amount, existing.m_41741_()), existing.m_41613_());
        if (existing.m_41619_() || taken <= 0)
            return ItemStack.f_41583_;
        if (!simulate)
            stacks.set(slot, taken == existing.m_41613_() ? ItemStack.f_41583_ : withCount(existing, existing.m_41613_() - taken));
        return withCount(existing, taken);
    }

    @Override
    public int getSlotLimit(int slot) {
        return 64;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return true;
    }

    /** Saves {Size, Items: {slot index: stack}} (empty slots left out). */
    @Override
    public CompoundTag serializeNBT() {
        // Items are saved as a compound keyed by slot index, where Forge writes a list of stacks
        // each tagged with its Slot, so saved data does not carry over between the two.
        CompoundTag items = new CompoundTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (!stacks.get(i).m_41619_())
                items.m_128365_(String.valueOf(i), stacks.get(i).save(new CompoundTag()));
        }
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("Size", stacks.size());
        tag.m_128365_("Items", items);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        stacks = emptyList(tag.m_128441_("Size") ? tag.m_128451_("Size") : stacks.size());
        CompoundTag items = tag.m_128469_("Items");
        // No onLoad call follows here as it does in Forge's deserializeNBT.
        for (String key : items.getAllKeys())
            stacks.set(Integer.parseInt(key), ItemStack.of(items.m_128469_(key)));
    }
}
