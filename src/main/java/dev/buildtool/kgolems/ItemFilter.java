/*
 * An item that opens a filter menu over its own item-handler capability. Used on the server, it
 * opens the screen with this item as the menu provider and writes the used stack's slot into the
 * open packet. The menu factory then finds the stack again from the player's hands and wraps its
 * handler in an ItemFilterContainer. A stack without the capability does nothing on use.
 */
package dev.buildtool.kgolems;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.Nullable;

public class ItemFilter extends Item implements MenuProvider {
    public ItemFilter(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        // The screen opens only when the stack exposes an item handler; on the client side the
        // player is not a ServerPlayer, so nothing is opened there.
        stack.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent((h) -> {
            if(pPlayer instanceof ServerPlayer serverPlayer){
                NetworkHooks.openScreen(serverPlayer, this, (pBuffer) -> {
                    // Writes the used hand's slot (the selected hotbar index, or 40 for the off
                    // hand) so the client can locate the same stack.
                    pBuffer.writeInt(pHand == InteractionHand.MAIN_HAND ? pPlayer.m_150109_().f_35977_ : 40);
                });
            }
        });
        // Returns the same stack whether or not a screen was opened.
        return InteractionResultHolder.m_19090_(stack);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("k_golems.item.filter");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // The main hand is used first, so a filter there is the one that was used.
        int slot = pPlayer.m_21205_().m_41720_() == this ? pPlayerInventory.f_35977_ : 40;
        // If the main hand isn't holding this item, slot 40 is assumed; for example, with the
        // filter in the off hand and an empty main hand, slot 40 is read. The handler passed on is
        // null when that stack lacks the capability.
        return new ItemFilterContainer(pContainerId, pPlayerInventory.m_8020_(slot).getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null), pPlayer);
    }
}
