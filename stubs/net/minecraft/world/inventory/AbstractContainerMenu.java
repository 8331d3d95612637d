// Stand-in for Minecraft's AbstractContainerMenu: slots, the carried stack and basic clicks.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Clicks on a slot outside the list are ignored, where the game drops the carried stack for slot
 * -999; a quick move calls m_7648_ once, where the game repeats it while it keeps moving the same
 * item.
 */
public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    private final MenuType<?> type;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> type, int containerId) {
        this.type = type;
        this.containerId = containerId;
    }

    /** Host: what the game's container packets carry, the slot contents that differ, onto the client's copy of this menu. */
    public void syncTo(AbstractContainerMenu client) {
        if (client == null || client.containerId != containerId)
            return;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i).m_7993_();
            if (!ItemStack.matches(stack, client.slots.get(i).m_7993_()))
                client.slots.get(i).m_5852_(stack.m_41777_());
        }
    }

    public MenuType<?> getType() {
        return type;
    }

    protected Slot m_38897_(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public Slot m_38853_(int index) {
        return slots.get(index);
    }

    public ItemStack m_142621_() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    public ItemStack m_7648_(Player player, int index) {
        return ItemStack.f_41583_;
    }

    private static int limit(Slot slot, ItemStack stack) {
        return Math.min(slot.getMaxStackSize(), stack.m_41741_());
    }

    /** Left button (0) moves the whole stack, right button (1) half when picking up, one when placing. */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        if (slotId < 0 || slotId >= slots.size()) {
            return;
        }
        Slot slot = slots.get(slotId);
        if (type == ClickType.QUICK_MOVE) {
            m_7648_(player, slotId);
            return;
        }
        ItemStack inSlot = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!inSlot.m_41619_() && slot.mayPickup(player)) {
                carried = slot.remove(button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2);
            }
        } else if (slot.mayPlace(carried)) {
            int wanted = button == 0 ? carried.m_41613_() : 1;
            if (inSlot.m_41619_()) {
                slot.m_5852_(carried.m_41620_(Math.min(wanted, limit(slot, carried))));
            } else if (ItemStack.isSameItemSameTags(inSlot, carried)) {
                int n = Math.min(wanted, limit(slot, inSlot) - inSlot.m_41613_());
                if (n > 0) {
                    carried.m_41774_(n);
                    inSlot.m_41769_(n);
                    slot.setChanged();
                }
            } else if (carried.m_41613_() <= limit(slot, carried) && slot.mayPickup(player)) {
                slot.m_5852_(carried);
                carried = inSlot;
            }
        }
    }

    /** Merges into matching stacks of slots start..end-1 first, then fills empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = slots.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (!slot.mayPlace(stack)) {
                    continue;
                }
                if (pass == 0 && !in.m_41619_() && ItemStack.isSameItemSameTags(in, stack)) {
                    int n = Math.min(stack.m_41613_(), limit(slot, in) - in.m_41613_());
                    if (n > 0) {
                        in.m_41769_(n);
                        stack.m_41774_(n);
                        slot.setChanged();
                        moved = true;
                    }
                } else if (pass == 1 && in.m_41619_()) {
                    int n = Math.min(stack.m_41613_(), limit(slot, stack));
                    if (n > 0) {
                        slot.m_5852_(stack.m_41620_(n));
                        moved = true;
                    }
                }
            }
        }
        return moved;
    }
}
