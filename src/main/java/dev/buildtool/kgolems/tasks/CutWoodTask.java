/*
 * Fells trees in the area box: every position whose state has tag BlockTags.f_13106_ is a target,
 * rebuilt each tick. The task works only when m_21093_ finds an AxeItem on the golem, and chopping
 * uses the main-hand stack. The golem approaches the indexed log through one of four neighbours,
 * chosen by side, which rotates each tick. Progress comes from the inherited
 * calculateBreakProgress; at 10 or more, breakRecursive removes the log together with the logs
 * straight above it, and otherwise the golem swings and nearby clients get particles.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.BlockParticles;
import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.kgolems.SyncItem;
import dev.buildtool.satako.Functions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.network.PacketDistributor;

public class CutWoodTask extends BreakBlockTask {
    /**
     * side selects which of the log's four horizontal neighbours to path to, and next indexes the
     * log list.
     */
    private int side, next;

    public CutWoodTask(Golem golem) {
        super(golem);
    }

    @Override
    public boolean m_8036_() {
        return golem.getTaskType() == Golem.TaskType.CUT_WOOD
                && !golem.getEndingAreaPosition().equals(BlockPos.f_121853_)
                && !golem.getStartingAreaPosition().equals(BlockPos.f_121853_);
    }

    @Override
    public void m_8037_() {
        if (golem.energy <= 0 || golem.hydration <= 0) {
            return;
        }
        Level level = golem.f_19853_;
        BlockPos idlePosition = golem.getPointPosition();
        List<BlockPos> logPositions = Functions.boundingBoxToPositions(new AABB(golem.getStartingAreaPosition(), golem.getEndingAreaPosition())).stream()
                .filter(blockPos -> level.m_8055_(blockPos).m_204336_(BlockTags.f_13106_))
                .toList();
        if (golem.m_21093_(stack -> stack.m_41720_() instanceof AxeItem)) {
            if (!logPositions.isEmpty()) {
                ItemStack axe = golem.m_21120_(InteractionHand.MAIN_HAND);
                if (next < logPositions.size()) {
                    BlockPos nextPosition = logPositions.get(next);
                    BlockPos moveTo = null;
                    // side only ever holds 0 to 3, because it wraps after reaching 3, so moveTo is
                    // always assigned before use.
                    switch (side) {
                        case 0 -> moveTo = nextPosition.m_122012_();
                        case 1 -> moveTo = nextPosition.m_122019_();
                        case 2 -> moveTo = nextPosition.m_122024_();
                        case 3 -> moveTo = nextPosition.m_122029_();
                    }
                    // Distance is measured to the log itself, but movement aims at the chosen
                    // neighbour, one block off the log.
                    if (golem.m_20275_(nextPosition.m_123341_(), nextPosition.m_123342_(), nextPosition.m_123343_()) > 9) {
                        golem.m_21573_()
                                .m_26519_(moveTo.m_123341_() + 0.5, moveTo.m_123342_(), moveTo.m_123343_() + 0.5, 1);
                    } else {
                        BlockState state = level.m_8055_(nextPosition);
                        calculateBreakProgress(level, axe, nextPosition, state);
                        golem.m_21563_().m_24946_(nextPosition.m_123341_(), nextPosition.m_123342_(), nextPosition.m_123343_());
                        // At 2.5 per tick the fourth tick reaches exactly 10.0 and breaks, since
                        // equality is enough here.
                        if (blockBreakProgress >= 10) {
                            this.breakRecursive(nextPosition, axe);
                            blockBreakProgress = 0;
                        } else {
                            // The same face calculation as in BreakBlocksTask: the offset is
                            // mapped by m_122372_, turned round by m_122424_, and its ordinal is
                            // sent with the truncated progress.
                            BlockPos diff = nextPosition.m_121996_(golem.m_20183_());
                            Direction direction = Direction.m_122372_(diff.m_123341_(), diff.m_123342_(), diff.m_123343_()).m_122424_();
                            golem.m_6674_(InteractionHand.MAIN_HAND);
                            KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(nextPosition.m_123341_(), nextPosition.m_123342_(), nextPosition.m_123343_(),
                                    32, level.m_46472_())), new BlockParticles(nextPosition, direction.ordinal(), state, golem.m_19879_(), (int) blockBreakProgress));
                        }
                    }
                    // side advances on every tick that has a valid index, whether the golem
                    // walked, chopped or broke logs, so successive trips cycle through all four
                    // neighbours.
                    ++side;
                    if (side > 3) side = 0;
                } else next = 0;
            } else if (!golem.getPointPosition().equals(BlockPos.f_121853_)) {
                golem.m_21573_().m_26519_(idlePosition.m_123341_() + 0.5, idlePosition.m_123342_() + 1,
                        idlePosition.m_123343_() + 0.5, 1);
            }
        } else if (!golem.getPointPosition().equals(BlockPos.f_121853_)) {
            golem.m_21573_().m_26519_(idlePosition.m_123341_() + 0.5, idlePosition.m_123342_() + 1,
                    idlePosition.m_123343_() + 0.5, 1);
        }
    }

    /**
     * Breaks the log at the given position and every log stacked directly above it.
     */
    void breakRecursive(BlockPos start, ItemStack axe) {
        // The start position is checked again for the log tag, and nothing is broken there if it
        // no longer holds one.
        if (golem.f_19853_.m_8055_(start).m_204336_(BlockTags.f_13106_)) {
            golem.f_19853_.m_46961_(start, true);
            // Each log removed costs one point of axe wear, so a log with four logs above it costs
            // five points.
            axe.m_41622_(1, golem, entity -> entity.m_21190_(InteractionHand.MAIN_HAND));
            if (axe.m_41619_()) {
                KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(), golem.m_20186_(), golem.m_20189_(),
                        32, golem.f_19853_.m_46472_())), new SyncItem(golem.m_19879_()));
            }
        }
        BlockPos next = start.m_7494_();
        BlockState blockState = golem.f_19853_.m_8055_(next);
        // Recursion continues only while the block above carries the log tag, so a non-log block
        // ends the chain and nothing higher is touched.
        if (blockState.m_204336_(BlockTags.f_13106_)) {
            golem.f_19853_.m_46961_(next, true);
            axe.m_41622_(1, golem, entity -> entity.m_21190_(InteractionHand.MAIN_HAND));
            if (axe.m_41619_()) {
                KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(), golem.m_20186_(), golem.m_20189_(),
                        32, golem.f_19853_.m_46472_())), new SyncItem(golem.m_19879_()));
            }
            // Each log in the column adds one nested call.
            this.breakRecursive(next, axe);
        }
    }
}
