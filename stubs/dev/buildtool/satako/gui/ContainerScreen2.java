// Replacement for the author's library class ContainerScreen2: a container screen that knows its centre.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ContainerScreen2<T extends AbstractContainerMenu> extends AbstractContainerScreen<T> {
    public int centerX, centerY;

    /** drawPlayerInventory: whether the inventory's slots are drawn (nothing is drawn here, so it is not kept). */
    public ContainerScreen2(T menu, Inventory inventory, Component title, boolean drawPlayerInventory) {
        super(menu, inventory, title);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        centerX = width / 2;
        centerY = height / 2;
    }
}
