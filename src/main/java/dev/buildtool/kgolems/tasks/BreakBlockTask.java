/*
 * Computes how much closer a golem gets to breaking a block on each tick, for tasks that mine
 * blocks. Subclasses call calculateBreakProgress once per tick while working on a block, compare
 * the shared blockBreakProgress field against their own threshold, and set it back to zero after a
 * break. The gain starts from the tool's speed for the block state, is adjusted by the golem's
 * enchantment and effect checks, and is divided by the block's destroy speed.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BreakBlockTask extends Goal {
    protected Golem golem;
    /**
     * Running total kept across ticks; nothing in this class resets it, so subclasses zero it
     * after each break.
     */
    protected float blockBreakProgress;

    public BreakBlockTask(Golem golem) {
        this.golem = golem;
    }

    protected void calculateBreakProgress(Level serverLevel, ItemStack tool, BlockPos blockPos, BlockState state) {
        float breakSpeed = tool.m_41691_(state);
        if (breakSpeed > 1.0F) {
            int efficiency = EnchantmentHelper.m_44926_(golem);
            // The enchantment bonus is level squared plus one, and it applies only when the raw
            // speed is above 1: level 3 turns 4.0 into 4 + 9 + 1 = 14.
            breakSpeed += efficiency * efficiency + 1;
        }
        if (MobEffectUtil.m_19584_(golem)) {
            // The factor grows by 0.2 for each level from m_19586_, plus one: level 1 gives 1 + 2
            // × 0.2 = 1.4.
            breakSpeed *= 1.0F + (MobEffectUtil.m_19586_(golem) + 1) * 0.2F;
        }
        if (golem.m_21023_(MobEffects.f_19599_)) {
            float multiplier;
            // Amplifiers 0, 1 and 2 pick fixed multipliers, and any higher amplifier falls to the
            // smallest one.
            switch (golem.m_21124_(MobEffects.f_19599_).m_19564_()) {
                case 0 -> multiplier = 0.3F;
                case 1 -> multiplier = 0.09F;
                case 2 -> multiplier = 0.0027F;
                default -> multiplier = 0.00081F;
            }
            breakSpeed *= multiplier;
        }
        // Each of the two checks divides by 5, so when both hold the speed drops to one
        // twenty-fifth, for example 14 becomes 0.56.
        if (golem.m_204029_(FluidTags.f_13131_) && !EnchantmentHelper.m_44934_(golem)) {
            breakSpeed /= 5.0F;
        }
        if (!golem.m_20096_()) {
            breakSpeed /= 5.0F;
        }
        float progress;
        float destroySpeed = state.m_60800_(serverLevel, blockPos);
        // A destroy speed of -1 gives zero progress, so such a block never reaches any threshold;
        // otherwise speed 14 against a destroy speed of 2 adds 7 per tick.
        if (destroySpeed == -1.0F) {
            progress = 0.0f;
        } else {
            progress = breakSpeed / destroySpeed;
        }
        // blockBreakProgress is a float, so a per-tick gain below 1 still adds up.
        blockBreakProgress += progress;
    }
}
