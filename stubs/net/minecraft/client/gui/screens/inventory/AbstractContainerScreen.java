// Stand-in for Minecraft's AbstractContainerScreen: a screen over a client menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T f_97732_;

    /**
     * Unlike Minecraft's, computes no leftPos or topPos and ignores playerInventory.
     */
    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.f_97732_ = menu;
    }

    public T getMenu() {
        return f_97732_;
    }
}
