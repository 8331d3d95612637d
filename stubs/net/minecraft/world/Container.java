// Stand-in for Minecraft's Container (with Clearable): a fixed row of item slots. Menu slots ask only for
// stacks, taking and setting them; the rest is here for the mod's overrides, and asking it of a
// container that doesn't answer it fails.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
    default int m_6643_() {
        throw new UnsupportedOperationException();
    }

    default boolean m_7983_() {
        throw new UnsupportedOperationException();
    }

    ItemStack m_8020_(int slot);

    ItemStack m_7407_(int slot, int amount);

    default ItemStack m_8016_(int slot) {
        throw new UnsupportedOperationException();
    }

    void m_6836_(int slot, ItemStack stack);

    void m_6596_();

    default boolean m_6542_(Player player) {
        throw new UnsupportedOperationException();
    }

    default void m_6211_() {
        throw new UnsupportedOperationException();
    }
}
