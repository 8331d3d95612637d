/*
 * Makes a golem gather item entities from its area and carry them to a container at its point
 * position. m_8036_ requires the PICKUP_ITEMS task type and requires all three positions to differ
 * from BlockPos.f_121853_. While the main hand holds something, m_8037_ tops up that stack from
 * matching items right next to the golem. When the golem is within reach of the point, m_8037_
 * inserts the stack through the block entity's item-handler capability and empties the hand on
 * success. With an empty hand and the pickup cooldown at zero or below, it goes for the first
 * candidate item in the area, limited by an item filter in the off hand if one is held.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.satako.Functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class PickUpItemsTask extends Goal {
  private final Golem golem;

  public PickUpItemsTask(Golem golem) {
    this.golem = golem;
  }

  @Override
  public boolean m_8036_() {
    return golem.getTaskType() == Golem.TaskType.PICKUP_ITEMS &&
        !golem.getPointPosition().equals(BlockPos.f_121853_) &&
        !golem.getStartingAreaPosition().equals(BlockPos.f_121853_) &&
        !golem.getEndingAreaPosition().equals(BlockPos.f_121853_);
  }

  @Override
  public void m_8037_() {
    if (!(golem.energy > 0 && golem.hydration > 0)) {
      return;
    }
    BlockPos pointPosition = golem.getPointPosition();

    if (!golem.m_21205_().m_41619_()) {
      // Only entities in the golem's own block box, grown by 1 on each axis, and of the same item
      // type as the held stack are merged.
      List<ItemEntity> itemEntities = golem.f_19853_.m_6443_(ItemEntity.class, new AABB(golem.m_20183_()).m_82363_(1, 1, 1),
          candidate -> Functions.areItemTypesEqual(candidate.m_32055_(), golem.m_21205_()));
      for (ItemEntity itemEntity : itemEntities) {
        ItemStack stack = itemEntity.m_32055_();
        ItemStack inHand = golem.m_21205_();
        // The held stack is read again on each round, and once it is full the remaining entities
        // are left alone.
        if (inHand.m_41613_() == inHand.m_41741_()) {
          break;
        }
        // Takes only what fits, e.g. a 20-item entity going into a hand of 50 with a limit of 64
        // moves 14 items and leaves 6 on the ground.
        int toTake = Math.min(stack.m_41613_(), inHand.m_41741_() - inHand.m_41613_());
        inHand.m_41769_(toTake);
        stack.m_41774_(toTake);
      }

      if (golem.m_20275_(pointPosition.m_123341_(),
          pointPosition.m_123342_() + 1, pointPosition.m_123343_()) < 10) {
        BlockEntity blockEntity = golem.f_19853_.m_7702_(pointPosition);
        if (blockEntity != null) {
          blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(iItemHandler -> {
            // canInsertItem is checked before tryInsertItem, and the hand is cleared only when the
            // insert reports success; otherwise the stack stays held and the insert is tried again
            // on the next call.
            if (Functions.canInsertItem(iItemHandler, golem.m_21205_())) {
              if (Functions.tryInsertItem(iItemHandler, golem.m_21205_())) {
                golem.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
              }
            }
          });
        }
      } else {
        golem.m_21573_().m_26519_(pointPosition.m_123341_() + 0.5, pointPosition.m_123342_() + 1,
            pointPosition.m_123343_() + 0.5, 1);
      }
    } else if (golem.getItemPickupCooldown() <= 0) {
      // Nothing is gathered while the pickup cooldown runs, so a stack the owner just took back
      // stays on the ground.
      List<ItemEntity> itemEntities = new ArrayList<>();
      ItemStack offHandItem = golem.m_21206_();
      // With the filter item in the off hand, one query runs per filter slot and the results are
      // appended, so an entity matching several slots can appear more than once, and slot order
      // decides which entity comes first.
      if (offHandItem.m_41720_() == KGolems.ITEM_FILTER.get()) {
        IItemHandler itemHandler = offHandItem.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
        for (int i = 0; i < itemHandler.getSlots(); i++) {
          ItemStack filter = itemHandler.getStackInSlot(i);

          itemEntities.addAll(golem.f_19853_.m_6443_(ItemEntity.class,
              new AABB(golem.getStartingAreaPosition(),
                  golem.getEndingAreaPosition()).m_82363_(0, 2, 0),
              candidate -> Functions.areItemTypesEqual(candidate.m_32055_(), filter)));
        }
      } else {
        itemEntities = golem.f_19853_.m_45976_(ItemEntity.class,
            new AABB(golem.getStartingAreaPosition(),
                golem.getEndingAreaPosition()).m_82363_(0, 2, 0));
      }

      if (!itemEntities.isEmpty()) {
        ItemEntity first = itemEntities.get(0);
        // Within an m_20270_ of 4 the whole stack goes into the main hand and m_146870_ is called
        // on the entity; if the entity is farther off, it is given to m_21573_().m_5624_ as a
        // target.
        if (golem.m_20270_(first) < 4) {
          golem.m_21008_(InteractionHand.MAIN_HAND, first.m_32055_());
          first.m_146870_();
        } else {
          golem.m_21573_().m_5624_(first, 1.0);
        }
      } else {
        // With no candidates, the golem returns toward the point position.
        if (!pointPosition.equals(BlockPos.f_121853_)) {
          golem.m_21573_().m_26519_(pointPosition.m_123341_() + 0.5, pointPosition.m_123342_() + 1,
              pointPosition.m_123343_() + 0.5, 1);
        }
      }
    }
  }
}
