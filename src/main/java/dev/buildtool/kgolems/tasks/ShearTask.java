/*
 * Has a golem shear entities in its area using shears in hand, dropping the yield next to each
 * sheared entity. m_8036_ requires both area corners to differ from BlockPos.f_121853_ and
 * requires the SHEAR task type. m_8037_ rebuilds the list of living entities that implement
 * IForgeShearable and report isShearable for the main-hand stack, then uses the next field as a
 * cursor into that list. Without shears, or with no candidates, the golem heads back toward its
 * point position. Each shear calls m_41622_(1, ...) on the main-hand stack and sends a SyncItem to
 * clients within 32 if the stack then reports m_41619_.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.kgolems.SyncItem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.IForgeShearable;
import net.minecraftforge.network.PacketDistributor;

public class ShearTask extends Goal {
  private final Golem golem;
  /**
   * Index into a list that is rebuilt on every call; an entity drops out of that list once its
   * isShearable check turns false, so the same index can land on a different entity on the next
   * call.
   */
  private int next;

  public ShearTask(Golem golem) {
    this.golem = golem;
  }

  @Override
  public boolean m_8036_() {
    return !golem.getStartingAreaPosition().equals(BlockPos.f_121853_) &&
        !golem.getEndingAreaPosition().equals(BlockPos.f_121853_) &&
        golem.getTaskType() == Golem.TaskType.SHEAR;
  }

  @Override
  public void m_8037_() {
    if (!(golem.energy > 0 && golem.hydration > 0)) {
      return;
    }

    Level level = golem.f_19853_;

    ItemStack mainHandItem = golem.m_21205_();

    // Shearability is tested against the current main-hand stack, so what the golem holds decides
    // which entities are candidates.
    List<LivingEntity> shearables = level.m_6443_(LivingEntity.class,
        new AABB(golem.getStartingAreaPosition(), golem.getEndingAreaPosition()).m_82363_(0, 1, 0),
        entity -> entity instanceof IForgeShearable forgeShearable &&
            forgeShearable.isShearable(mainHandItem, level, entity.m_20183_()));

    BlockPos point = golem.getPointPosition();

    if (!(golem.m_21093_(stack -> stack.m_41720_() instanceof ShearsItem))) {
      if (!golem.getPointPosition().equals(BlockPos.f_121853_)) {
        golem.m_21573_().m_26519_(point.m_123341_() + 0.5, point.m_123342_() + 1,
            point.m_123343_() + 0.5, 1);
      }
      return;
    }

    if (shearables.isEmpty()) {
      if (!golem.getPointPosition().equals(BlockPos.f_121853_)) {
        golem.m_21573_().m_26519_(point.m_123341_() + 0.5, point.m_123342_() + 1,
            point.m_123343_() + 0.5, 1);
      }
      return;
    }

    // The list can shrink between calls, so the cursor is checked first; reaching the end costs
    // one call that only resets it.
    if (next >= shearables.size()) {
      next = 0;
      return;
    }
    LivingEntity shearable = shearables.get(next);

    if (golem.m_20270_(shearable) < 4) {
      if (shearable instanceof IForgeShearable forgeShearable) {
        if (forgeShearable.isShearable(mainHandItem, level, shearable.m_20183_())) {
          golem.m_6674_(InteractionHand.MAIN_HAND);
          // onSheared gets a null player and the level from EnchantmentHelper.m_44836_ for the
          // golem; each returned stack is spawned from the entity with m_5552_ at height 1.
          List<ItemStack> drops = forgeShearable
              .onSheared(null, mainHandItem, level, shearable.m_20183_(),
                  EnchantmentHelper.m_44836_(Enchantments.f_44987_, golem));
          drops.forEach(itemStack -> {
            ItemEntity itemEntity = shearable.m_5552_(itemStack, 1.0F);
            // Each drop's motion gets a random nudge: x and z add the difference of two m_188501_
            // draws times 0.1, and y adds one draw times 0.05.
            itemEntity.m_20256_(itemEntity.m_20184_().m_82520_((level.f_46441_.m_188501_()
                - level.f_46441_.m_188501_()) * 0.1F, level.f_46441_.m_188501_() * 0.05F,
                (level.f_46441_.m_188501_() - level.f_46441_.m_188501_()) * 0.1F));
          });

          mainHandItem.m_41622_(1, golem, user -> user.m_21166_(EquipmentSlot.MAINHAND));
          if (mainHandItem.m_41619_()) {
            KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(),
                    golem.m_20186_(), golem.m_20189_(), 32, golem.f_19853_.m_46472_())),
                new SyncItem(golem.m_19879_()));
          }
        }
      }
      // next advances after any attempt within reach, whether or not shearing happened; entities
      // farther than 4 are approached with m_5624_ instead.
      next++;
    } else {
      golem.m_21573_().m_5624_(shearable, 1.0);
    }
  }
}
