/*
 * Client screen for the filter menu; it passes its arguments straight to the library base class,
 * including the flag for drawing the player inventory.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.gui.ContainerScreen2;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class ItemFilterScreen extends ContainerScreen2<ItemFilterContainer> {
    public ItemFilterScreen(ItemFilterContainer pMenu, Inventory pPlayerInventory, Component pTitle, boolean drawPlayerInventory) {
        super(pMenu, pPlayerInventory, pTitle, drawPlayerInventory);
    }
}
