/*
 * Drives a golem through a farm area one position per call: it breaks fully grown crops, melons or
 * pumpkins, the upper part of stacked sugar cane or cactus, and grown nether wart, then replants
 * crops and wart from matching item entities lying in the area. m_8036_ allows the work only for
 * the MAINTAIN_FARM task type and only when both area corners differ from BlockPos.f_121853_.
 * m_8037_ rebuilds the position list on every call and uses the field next as a cursor into it.
 * When a position is out of reach, m_8037_ hands it to m_21573_().m_26519_ and leaves next
 * unchanged, so the same position is tried again. Each break calls m_41622_(1, ...) on the
 * main-hand stack, and a SyncItem goes to clients within 32 of the golem if that stack then
 * reports m_41619_.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.kgolems.SyncItem;
import dev.buildtool.satako.Functions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CactusBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.NetherWartBlock;
import net.minecraft.world.level.block.StemGrownBlock;
import net.minecraft.world.level.block.SugarCaneBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.network.PacketDistributor;

public class MaintainFarmTask extends Goal {
  private final Golem golem;
  /**
   * Cursor into the position list built by m_8037_; it keeps its value between calls and goes back
   * to 0 once it passes the end, e.g. with 9 positions it runs from 0 to 8, and the call that sees
   * 9 only resets it.
   */
  private int next;

  public MaintainFarmTask(Golem golem) {
    this.golem = golem;
  }

  @Override
  public boolean m_8036_() {
    return golem.getTaskType() == Golem.TaskType.MAINTAIN_FARM &&
        !golem.getStartingAreaPosition().equals(BlockPos.f_121853_) &&
        !golem.getEndingAreaPosition().equals(BlockPos.f_121853_);
  }

  @Override
  public void m_8037_() {
    // Unless both energy and hydration are above zero, the golem does nothing this call, not even
    // walking to its idle point.
    if (!(golem.energy > 0 && golem.hydration > 0)) {
      return;
    }

    List<BlockPos> posList = Functions.boundingBoxToPositions(new AABB(golem.getStartingAreaPosition(),
        golem.getEndingAreaPosition()).m_82363_(0, 1, 0));
    BlockPos idlePosition = golem.getPointPosition();

    // m_21093_ is asked whether the golem holds a HoeItem; without one the golem only heads back
    // to the point position, and only if that position differs from BlockPos.f_121853_.
    if (!(golem.m_21093_(stack -> stack.m_41720_() instanceof HoeItem))) {
      if (!golem.getPointPosition().equals(BlockPos.f_121853_)) {
        golem.m_21573_().m_26519_(idlePosition.m_123341_() + 0.5, idlePosition.m_123342_() + 1,
            idlePosition.m_123343_() + 0.5, 1);
      }
      return;
    }

    if (posList.isEmpty()) {
      return;
    }

    // The list is rebuilt from the current corners on each call, so it can be shorter than at the
    // last call; the cursor is checked before use, and reaching the end costs one call with no
    // work.
    if (next >= posList.size()) {
      next = 0;
      return;
    }
    Level level = golem.f_19853_;
    BlockPos nextPos = posList.get(next);
    BlockState nextState = level.m_8055_(nextPos);
    // The main-hand stack is the one damaged below, and its break callback reports
    // EquipmentSlot.MAINHAND.
    ItemStack hoe = golem.m_21205_();

    Block block = nextState.m_60734_();
    // Anything that is not a plantable, a melon or a pumpkin only advances the index.
    if (block instanceof IPlantable || block instanceof StemGrownBlock) {
      if (block instanceof CropBlock cropBlock) {
        // harvest and replant only fully grown crops
        if (nextState.m_61143_(cropBlock.m_7959_()).equals(cropBlock.m_7419_())) {
          // The golem acts only when m_20275_ to the block's corner is under 10; otherwise the
          // else branch walks it toward the crop's centre and next stays where it is.
          if (golem.m_20275_(nextPos.m_123341_(), nextPos.m_123342_(), nextPos.m_123343_()) < 10) {
            // m_46961_ with true returns whether a block was broken, and the replant steps run
            // only when it was.
            if (level.m_46961_(nextPos, true)) {
              golem.m_6674_(InteractionHand.MAIN_HAND);
              ItemLike seed = cropBlock.m_6404_();
              // Replanting needs an item entity of the crop's m_6404_ item inside the area box
              // grown by m_82363_(0, 2, 0); m_41774_(1) takes one item from the first match's
              // stack.
              List<ItemEntity> itemEntities = level.m_6443_(ItemEntity.class,
                  new AABB(golem.getStartingAreaPosition(), golem.getEndingAreaPosition()).m_82363_(0, 2, 0),
                  itemEntity -> itemEntity.m_32055_().m_41720_() == seed);
              if (!itemEntities.isEmpty()) {
                itemEntities.get(0).m_32055_().m_41774_(1);
                // The crop is set back to age 0 with flag 2, and next advances only here, so when
                // a crop is broken but no seed is found the cursor stays on that position for the
                // next call.
                level.m_7731_(nextPos, nextState.m_61124_(cropBlock.m_7959_(), 0), 2);
                hoe.m_41622_(1, golem, user -> user.m_21166_(EquipmentSlot.MAINHAND));
                if (hoe.m_41619_()) {
                  KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(),
                          golem.m_20186_(), golem.m_20189_(), 32, golem.f_19853_.m_46472_())),
                      new SyncItem(golem.m_19879_()));
                }
                next++;
              }
            }
          } else {
            golem.m_21573_().m_26519_(nextPos.m_123341_() + 0.5, nextPos.m_123342_(),
                nextPos.m_123343_() + 0.5, 1);
          }
        } else {
          next++;
        }
      } else if (block instanceof StemGrownBlock) {
        // Melons and pumpkins are broken with no ripeness check and no replant step; the result of
        // m_46961_ is ignored, so next advances even if nothing broke.
        if (golem.m_20275_(nextPos.m_123341_(), nextPos.m_123342_(), nextPos.m_123343_()) < 10) {
          level.m_46961_(nextPos, true);
          golem.m_6674_(InteractionHand.MAIN_HAND);
          hoe.m_41622_(1, golem, user -> user.m_21166_(EquipmentSlot.MAINHAND));
          if (hoe.m_41619_()) {
            KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(),
                    golem.m_20186_(), golem.m_20189_(), 32, golem.f_19853_.m_46472_())),
                new SyncItem(golem.m_19879_()));
          }
          next++;
        } else {
          golem.m_21573_().m_26519_(nextPos.m_123341_() + 0.5, nextPos.m_123342_(),
              nextPos.m_123343_() + 0.5, 1);
        }
      } else if ((block instanceof SugarCaneBlock &&
          level.m_8055_(nextPos.m_7494_()).m_60734_() instanceof SugarCaneBlock)
          || block instanceof CactusBlock &&
          level.m_8055_(nextPos.m_7494_()).m_60734_() instanceof CactusBlock) {
        // Only the block at nextPos.m_7494_() is broken, and it must be the same kind, so the
        // block at nextPos stays as the base; a lone cane or cactus falls through to the last else
        // and is skipped.
        if (golem.m_20275_(nextPos.m_123341_() + 0.5, nextPos.m_123342_(),
            nextPos.m_123343_() + 0.5) < 10) {
          level.m_46961_(nextPos.m_7494_(), true);
          golem.m_6674_(InteractionHand.MAIN_HAND);
          hoe.m_41622_(1, golem, user -> user.m_21166_(EquipmentSlot.MAINHAND));
          if (hoe.m_41619_()) {
            KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(),
                    golem.m_20186_(), golem.m_20189_(), 32, golem.f_19853_.m_46472_())),
                new SyncItem(golem.m_19879_()));
          }
          next++;
        } else {
          golem.m_21573_().m_26519_(nextPos.m_123341_() + 0.5, nextPos.m_123342_(),
              nextPos.m_123343_() + 0.5, 1);
        }
      } else if (block instanceof NetherWartBlock) {
        // Age 3 is the last growth stage of nether wart; younger wart is skipped until the next
        // pass.
        int age = nextState.m_61143_(NetherWartBlock.f_54967_);
        if (age == 3) {
          if (golem.m_20275_(nextPos.m_123341_() + 0.5, nextPos.m_123342_(),
              nextPos.m_123343_() + 0.5) < 10) {
            if (level.m_46961_(nextPos, true)) {
              golem.m_6674_(InteractionHand.MAIN_HAND);
              hoe.m_41622_(1, golem, user -> user.m_21166_(EquipmentSlot.MAINHAND));
              if (hoe.m_41619_()) {
                KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(),
                        golem.m_20186_(), golem.m_20189_(), 32, golem.f_19853_.m_46472_())),
                    new SyncItem(golem.m_19879_()));
              }
              // Unlike crops, wart is broken and the hoe damaged before an item entity matching
              // Items.f_42588_ is looked up; the wart is then replanted with the block's m_49966_
              // state.
              List<ItemEntity> itemEntities = level.m_6443_(ItemEntity.class,
                  new AABB(golem.getStartingAreaPosition(), golem.getEndingAreaPosition()).m_82363_(0, 2, 0),
                  itemEntity -> itemEntity.m_32055_().m_150930_(Items.f_42588_));
              if (!itemEntities.isEmpty()) {
                itemEntities.get(0).m_32055_().m_41774_(1);
                level.m_7731_(nextPos, block.m_49966_(), 2);
                next++;
              }
            }
          } else {
            golem.m_21573_().m_26519_(nextPos.m_123341_() + 0.5, nextPos.m_123342_(),
                nextPos.m_123343_() + 0.5, 1);
          }
        } else {
          next++;
        }
      } else {
        next++;
      }
    } else {
      // A position with no plantable block advances next and also sends the golem toward its idle
      // point, so a pass over empty ground keeps pulling it back there.
      next++;
      if (!golem.getPointPosition().equals(BlockPos.f_121853_)) {
        golem.m_21573_().m_26519_(idlePosition.m_123341_() + 0.5, idlePosition.m_123342_() + 1,
            idlePosition.m_123343_() + 0.5, 1);
      }
    }
  }
}
