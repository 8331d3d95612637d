/*
 * Builds the pad's menu from a buffer that holds the block position. It finds the
 * RegenerationBlockEntity at that position, adds its nine potion slots as menu indices 0 to 8, and
 * adds the player's inventory after them. On shift-click, regeneration potions from the player's
 * slots are first moved into the pad, and Container2's default handles the rest.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.Container2;
import dev.buildtool.satako.ItemHandlerSlot;

import java.util.List;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;

public class RegenerationPadContainer extends Container2 {
    RegenerationBlockEntity blockEntity;

    public RegenerationPadContainer(int id, Inventory inventory, FriendlyByteBuf friendlyByteBuf) {
        super(KGolems.REGENERATION_PAD_CONTAINER.get(), id);
        Player player = inventory.f_35978_;
        blockEntity = (RegenerationBlockEntity) player.f_19853_.m_7702_(friendlyByteBuf.m_130135_());
        // If no block entity is found at the position, the menu gets no slots at all.
        if (blockEntity != null) {
            int index = 0;
            for (int j = 0; j < 9; ++j) {
                 // The slots lie on one row 18 apart, with slot j at x = j * 18, so the last one
                 // sits at 144.
                 this.m_38897_(new ItemHandlerSlot(blockEntity.potionInput, index++, j * 18, 0));
            }
            addPlayerInventory(player, 0, 36);
        }
    }

    @Override
    public ItemStack m_7648_(Player playerIn, int index) {
        Slot slot = this.m_38853_(index);
        ItemStack stack = slot.m_7993_();
        if (stack.m_41720_() == Items.f_42589_) {
            List<MobEffectInstance> mobEffectInstances = PotionUtils.m_43547_(stack);
            for (MobEffectInstance mobEffectInstance : mobEffectInstances) {
                if (mobEffectInstance.m_19544_() == MobEffects.f_19601_) {
                    // Because the pad slots were added first, indices from 9 up belong to the
                    // player. Only those are moved into range 0 to 9, and a failed move returns
                    // f_41583_ without calling super.
                    if (index >= 9) {
                        if (!this.m_38903_(stack, 0, 9, false)) {
                            return ItemStack.f_41583_;
                        }
                    }
                    break;
                }
            }
        }
        return super.m_7648_(playerIn, index);
    }
}
