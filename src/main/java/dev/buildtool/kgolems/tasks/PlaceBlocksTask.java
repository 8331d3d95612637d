/*
 * Has a golem fill air positions in an area with blocks taken one at a time from a container at
 * its point position. m_8036_ requires the PLACE_BLOCKS task type and requires all three positions
 * to differ from BlockPos.f_121853_. m_8037_ branches on the main hand. With an empty hand, the
 * golem walks to the point and extracts a single BlockItem through the container's item-handler
 * capability, using an item filter in the off hand if one is held. While holding an item, the
 * golem moves the nextPosition cursor over the area and tries to place it at the next air
 * position. A successful placement empties the hand, so the two branches alternate, one block per
 * trip.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.satako.Functions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public class PlaceBlocksTask extends Goal {
  private final Golem golem;
  /**
   * Cursor into the area list; it keeps its value across calls and goes back to 0 after the last
   * position, which costs one call with no work.
   */
  private int nextPosition;

  public PlaceBlocksTask(Golem golem) {
    this.golem = golem;
  }

  @Override
  public boolean m_8036_() {
    return golem.getTaskType() == Golem.TaskType.PLACE_BLOCKS &&
        !golem.getStartingAreaPosition().equals(BlockPos.f_121853_) &&
        !golem.getEndingAreaPosition().equals(BlockPos.f_121853_) &&
        !golem.getPointPosition().equals(BlockPos.f_121853_);
  }

  @Override
  public void m_8037_() {
    if (!(golem.energy > 0 && golem.hydration > 0)) {
      return;
    }

    BlockPos start = golem.getStartingAreaPosition();
    BlockPos end = golem.getEndingAreaPosition();
    BlockPos point = golem.getPointPosition();

    if (golem.m_21205_().m_41619_()) {
      if (golem.m_20275_(point.m_123341_() + 0.5, point.m_123342_(), point.m_123343_() + 0.5) < 10) {
        BlockEntity blockEntity = golem.f_19853_.m_7702_(point);
        if (blockEntity != null) {
          blockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER)
              .ifPresent(iItemHandler -> {
                // Slots are scanned in order and only BlockItem stacks are considered; extractItem
                // with a count of 1 and false as its last argument removes one item from the slot.
                for (int i = 0; i < iItemHandler.getSlots(); i++) {
                  ItemStack itemStack = iItemHandler.getStackInSlot(i);
                  if (itemStack.m_41720_() instanceof BlockItem) {
                    if (golem.m_21206_().m_41720_() == KGolems.ITEM_FILTER.get()) {
                      IItemHandler itemHandler = golem.m_21206_().getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
                      for (int j = 0; j < itemHandler.getSlots(); j++) {
                        ItemStack filter = itemHandler.getStackInSlot(j);
                        if (Functions.areItemTypesEqual(itemStack, filter)) {
                          golem.m_21008_(InteractionHand.MAIN_HAND, iItemHandler.extractItem(i, 1, false));
                          // This return leaves the whole lambda, so the first stack matching any
                          // filter slot that gives a block out is the only one taken.
                          if (!golem.m_21205_().m_41619_()) return;
                        }
                      }
                    } else {
                      golem.m_21008_(InteractionHand.MAIN_HAND, iItemHandler.extractItem(i, 1, false));
                      // break ends the slot scan as soon as an extract gives a non-empty stack; an
                      // empty result lets the scan go on to the next slot.
                      if (!golem.m_21205_().m_41619_()) break;
                    }
                  }
                }
              });
        }
      } else {
        golem.m_21573_().m_26519_(point.m_123341_() + 0.5, point.m_123342_(), point.m_123343_(), 1);
      }
    } else {
      List<BlockPos> list;
      // An area whose two corners are equal is listed directly as that one position instead of
      // going through boundingBoxToPositions.
      if (start.equals(end)) {
        list = List.of(start);
      } else {
        list = Functions.boundingBoxToPositions(new AABB(start, end));
      }

      if (nextPosition >= list.size()) {
        nextPosition = 0;
        return;
      }
      BlockPos next = list.get(nextPosition);

      // Positions that are not air are passed.
      if (golem.f_19853_.m_46859_(next)) {
        if (golem.m_20275_(next.m_123341_() + 0.5, next.m_123342_(), next.m_123343_() + 0.5) < 10) {
          Item item = golem.m_21205_().m_41720_();
          if (item instanceof BlockItem blockItem) {
            // The place context has no player and a hit result on next facing DOWN from the
            // golem's position; only when m_40576_ returns a result whose m_19077_ is true does
            // the golem swing, play the m_56777_ sound of the block's m_49962_ sound type at
            // volume and pitch 1, and clear its main hand.
            if (blockItem.m_40576_(new BlockPlaceContext(golem.f_19853_, null, InteractionHand.MAIN_HAND,
                golem.m_21205_(), new BlockHitResult(golem.m_20182_(), Direction.DOWN, next, false)))
                .m_19077_()) {
              golem.m_6674_(InteractionHand.MAIN_HAND);
              golem.m_5496_(blockItem.m_40614_().m_49962_(blockItem.m_40614_().m_49966_()).m_56777_(),
                  1, 1);
              golem.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
            }
          }
          // The cursor moves on after any attempt within reach, so a position where placing failed
          // is not tried again until the next pass.
          nextPosition++;
        } else {
          // When the golem is too far, the walk target is the position shifted by the x and z
          // steps of m_6350_().m_122424_(), so the golem aims beside the spot being filled rather
          // than onto it.
          Direction direction = golem.m_6350_().m_122424_();
          golem.m_21573_().m_26519_(next.m_123341_() + 0.5 + direction.m_122429_(), next.m_123342_(),
              next.m_123343_() + 0.5 + direction.m_122431_(), 1);
        }
      } else {
        nextPosition++;
      }
    }
  }
}
