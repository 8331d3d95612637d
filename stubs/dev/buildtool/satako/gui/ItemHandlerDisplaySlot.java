// Replacement for the author's library class ItemHandlerDisplaySlot: a "ghost" handler slot that shows a stack but cannot be taken from or placed into.
package dev.buildtool.satako.gui;

import dev.buildtool.satako.ItemHandlerSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class ItemHandlerDisplaySlot extends ItemHandlerSlot {
    public ItemHandlerDisplaySlot(IItemHandler handler, int index, int x, int y) {
        super(handler, index, x, y);
    }

    @Override
    public boolean mayPickup(Player player) {
        return false;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return false;
    }
}
