// Stand-in for Minecraft's MenuScreens: the registry of screen constructors by menu type.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import java.util.HashMap;
import java.util.Map;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> CONSTRUCTORS = new HashMap<>();

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends Screen> {
        U create(M menu, Inventory inventory, Component title);
    }

    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        // A duplicate type replaces the earlier constructor here, while Minecraft's MenuScreens
        // throws IllegalStateException instead.
        CONSTRUCTORS.put(type, constructor);
    }

    public static ScreenConstructor<?, ?> getConstructor(MenuType<?> type) {
        return CONSTRUCTORS.get(type);
    }

    /** Host: the registered screen for this menu, or null when none is registered. */
    @SuppressWarnings("unchecked")
    public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor<AbstractContainerMenu, ?> constructor = (ScreenConstructor<AbstractContainerMenu, ?>) CONSTRUCTORS.get(type);
        return constructor == null ? null : constructor.create(menu, inventory, title);
    }
}
