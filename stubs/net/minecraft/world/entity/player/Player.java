// Stand-in for Minecraft's Player: a living entity whose hands are inventory slots, with an open menu and received messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Closing a menu leaves null, where the game falls back to the player's own inventory menu;
 * messages are only kept in a list.
 */
public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    private int slot(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.SLOT_OFFHAND;
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(slot(hand));
    }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(slot(hand), stack);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    public void m_6915_() {
        containerMenu = null;
    }
}
