// Stand-in for Minecraft's MenuProvider (with MenuConstructor): names and builds a menu.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public interface MenuProvider {
    Component m_5446_();

    @Nullable
    AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player);
}
