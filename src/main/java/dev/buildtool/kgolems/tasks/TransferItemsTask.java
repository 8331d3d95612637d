/*
 * Moves items between two containers for a golem set to TRANSFER_ITEMS. With an empty main hand it
 * takes up to one stack from the block entity at the starting position. While it holds something,
 * it tries to put that stack into the block entity at the ending position. The held stack is the
 * only state carried between the two phases, so each tick does one step: take, deliver, or pass
 * the out-of-range end to the navigator. An ITEM_FILTER in the off hand limits pickup to stacks
 * that match one of its slots.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.satako.Functions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class TransferItemsTask extends Goal {
    private final Golem golem;

    public TransferItemsTask(Golem golem) {
        this.golem = golem;
    }

    /**
     * Runs only for TRANSFER_ITEMS, and only when neither end equals BlockPos.f_121853_; with
     * either end still at that value, this goal never starts.
     */
    @Override
    public boolean m_8036_() {
        return golem.getTaskType() == Golem.TaskType.TRANSFER_ITEMS &&
                !golem.getStartingAreaPosition().equals(BlockPos.f_121853_) &&
                !golem.getEndingAreaPosition().equals(BlockPos.f_121853_);
    }

    @Override
    public void m_8037_() {
        // No step is taken while energy or hydration is zero or below, and whatever is held stays
        // in the hand until both are positive again.
        if (golem.energy <= 0 || golem.hydration <= 0) return;

        BlockPos from = golem.getStartingAreaPosition();
        BlockPos to = golem.getEndingAreaPosition();

        // An empty main hand selects pickup and anything held selects delivery, so a stack that
        // can't be delivered blocks every further pickup.
        if (golem.m_21205_().m_41619_()) {
            // Pickup happens only when m_20275_ to the source's corner is under 10; otherwise the
            // else branch passes the block centre (x + 0.5, z + 0.5) to m_21573_().m_26519_ on
            // each tick.
            if (golem.m_20275_(from.m_123341_(), from.m_123342_(), from.m_123343_()) < 10) {
                final BlockEntity blockEntity = golem.f_19853_.m_7702_(from);
                // A source with no block entity or no item handler capability is passed over
                // without effect, and the golem stays there with an empty hand.
                if (blockEntity != null) blockEntity
                        .getCapability(ForgeCapabilities.ITEM_HANDLER)
                        .ifPresent(iItemHandler -> {
                            // Slots are scanned in index order, so the lowest eligible slot is
                            // drawn first; with slot 0 empty and slot 1 holding 20 items, the hand
                            // gets all 20 from slot 1.
                            for (int i = 0; i < iItemHandler.getSlots(); ++i) {
                                ItemStack itemStack = iItemHandler.getStackInSlot(i);
                                if (itemStack.m_41619_())
                                    continue;
                                // an item filter in the off hand limits which stacks are picked up
                                if (golem.m_21206_().m_41720_() == KGolems.ITEM_FILTER.get()) {
                                    IItemHandler itemHandler = golem.m_21206_()
                                            .getCapability(ForgeCapabilities.ITEM_HANDLER)
                                            .orElse(null);
                                    // Every filter slot is tried against the current container
                                    // slot, and a match that extracts nothing lets later filter
                                    // slots and then later container slots be tried.
                                    for (int j = 0; j < itemHandler.getSlots(); ++j) {
                                        ItemStack filter = itemHandler.getStackInSlot(j);
                                        if (Functions.areItemTypesEqual(itemStack, filter)) {
                                            // The hand gets what the container gives out, at
                                            // most one full stack; whatever the slot held beyond
                                            // it stays behind.
                                            golem.m_21008_(InteractionHand.MAIN_HAND, iItemHandler.extractItem(i, 64, false));
                                            // Returning ends the slot scan, so at most one stack
                                            // is taken per tick; a slot that gives nothing out is
                                            // passed.
                                            if (!golem.m_21205_().m_41619_()) return;
                                        }
                                    }
                                } else {
                                    // With no filter in the off hand, the first non-empty slot
                                    // that gives something out is taken.
                                    golem.m_21008_(InteractionHand.MAIN_HAND, iItemHandler.extractItem(i, 64, false));
                                    if (!golem.m_21205_().m_41619_()) return;
                                }
                            }
                        });
            } else {
                golem.m_21573_().m_26519_(from.m_123341_() + 0.5, from.m_123342_(), from.m_123343_() + 0.5, 1);
            }
        } else {
            // Delivery range is measured to the target's block centre, while the walk target set
            // below is one block higher (y + 1).
            if (golem.m_20275_(to.m_123341_() + 0.5, to.m_123342_(), to.m_123343_() + 0.5) < 10) {
                final BlockEntity blockEntity = golem.f_19853_.m_7702_(to);
                if (blockEntity != null) blockEntity
                        .getCapability(ForgeCapabilities.ITEM_HANDLER)
                        .ifPresent(iItemHandler -> {
                            // The hand is cleared only when both Functions calls return true;
                            // otherwise the stack stays held and the insert is tried again on the
                            // next tick in range.
                            if (Functions.canInsertItem(iItemHandler, golem.m_21205_()) && Functions.tryInsertItem(iItemHandler, golem.m_21205_()))
                                golem.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                        });
            } else {
                golem.m_21573_().m_26519_(to.m_123341_() + 0.5, to.m_123342_() + 1, to.m_123343_() + 0.5, 1);
            }
        }
    }
}
