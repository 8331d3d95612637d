/*
 * Moves items from a container to a drop point: the starting area position is the container and
 * the ending area position is where items land. While the golem's main hand is empty, it goes to
 * the container and inspects one slot per tick, taking that slot's stack into its main hand if the
 * offhand filter allows. Once holding something, it walks to the drop point, spawns a copy of the
 * stack there and clears its hand, which starts the cycle again. Nothing happens while there is no
 * block entity at the container position.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.satako.Functions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class DropItemsTask extends Goal {
    /**
     * Slot cursor for the container, advanced on each tick at the container whatever the slot
     * holds and zeroed past the last slot, so a pass over 27 slots takes 28 ticks.
     */
    private int index;
    private final Golem golem;

    public DropItemsTask(Golem golem) {
        this.golem = golem;
    }

    @Override
    public boolean m_8036_() {
        return golem.getTaskType() == Golem.TaskType.DROP_ITEMS
                && !golem.getStartingAreaPosition().equals(BlockPos.f_121853_)
                && !golem.getEndingAreaPosition().equals(BlockPos.f_121853_);
    }

    @Override
    public void m_8037_() {
        if (golem.energy <= 0 || golem.hydration <= 0) {
            return;
        }
        BlockPos containerPosition = golem.getStartingAreaPosition();
        BlockPos dropPosition = golem.getEndingAreaPosition();
        Level level = golem.f_19853_;
        BlockEntity blockEntity = level.m_7702_(containerPosition);
        if (blockEntity != null) {
            if (golem.m_21205_().m_41619_()) {
                // The golem counts as near the container when m_20275_ is below 5, while the drop
                // point accepts anything below 10.
                if (golem.m_20275_(containerPosition.m_123341_(), containerPosition.m_123342_(), containerPosition.m_123343_()) < 5) {
                    // If the block entity has no item handler capability, nothing is taken and
                    // index does not move.
                    blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(handler -> {
                        if (index < handler.getSlots()) {
                            ItemStack stack = handler.getStackInSlot(index);
                            if (!stack.m_41619_()) {
                                // With an item filter in the offhand, only stacks of a type it
                                // lists are taken.
                                if (golem.m_21206_().m_41720_() == KGolems.ITEM_FILTER.get()) {
                                    IItemHandler itemHandler = golem.m_21206_().getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
                                    for (int i = 0; i < itemHandler.getSlots(); i++) {
                                        ItemStack next = itemHandler.getStackInSlot(i);
                                        // Each filter slot is compared with
                                        // Functions.areItemTypesEqual, and the first match ends
                                        // the search; if no slot matches, the container slot is
                                        // skipped.
                                        if (Functions.areItemTypesEqual(stack, next)) {
                                            // Takes the whole stack out of the container.
                                            golem.m_21008_(InteractionHand.MAIN_HAND, handler.extractItem(index, stack.m_41613_(), false));
                                            break;
                                        }
                                    }
                                } else {
                                    golem.m_21008_(InteractionHand.MAIN_HAND, handler.extractItem(index, stack.m_41613_(), false));
                                }
                            }
                            // The index also advances after a take, so the next trip begins at the
                            // following slot.
                            ++index;
                        } else index = 0;
                    });
                } else {
                    golem.m_21573_().m_26519_(containerPosition.m_123341_() + 0.5, containerPosition.m_123342_(), containerPosition.m_123343_() + 0.5, 1);
                }
            } else {
                if (golem.m_20275_(dropPosition.m_123341_(), dropPosition.m_123342_(), dropPosition.m_123343_()) < 10) {
                    // The item entity appears at the center of the drop block, half a block up,
                    // holding m_41777_ of the held stack.
                    level.m_7967_(new ItemEntity(
                            level,
                            dropPosition.m_123341_() + 0.5,
                            dropPosition.m_123342_() + 0.5,
                            dropPosition.m_123343_() + 0.5,
                            golem.m_21205_().m_41777_()
                    ));
                    // Setting the hand to ItemStack.f_41583_ completes the drop, and the next tick
                    // checks the main hand again.
                    golem.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                } else {
                    golem.m_21573_().m_26519_(dropPosition.m_123341_() + 0.5, dropPosition.m_123342_(), dropPosition.m_123343_() + 0.5, 1);
                }
            }
        }
    }
}
