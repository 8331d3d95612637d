// Replacement for the author's library class ItemHandler: an item stack handler of N slots with list access.
package dev.buildtool.satako;

import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemStackHandler;

public class ItemHandler extends ItemStackHandler {
    public ItemHandler(int size) {
        super(size);
    }

    /** Live view of the slots (its stacks change in place); clear() empties every slot but keeps the size. */
    public List<ItemStack> getItems() {
        return new AbstractList<>() {
            public ItemStack get(int i) { return stacks.get(i); }
            public int size() { return stacks.size(); }
            public void clear() { Collections.fill(stacks, ItemStack.f_41583_); }
        };
    }

    public boolean isEmpty() {
        return stacks.stream().allMatch(ItemStack::m_41619_);
    }
}
