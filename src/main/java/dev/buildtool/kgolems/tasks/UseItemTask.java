/*
 * Makes a golem set to USE_ITEM apply its main-hand item to blocks. With both area corners set, it
 * steps through the positions that Functions.boundingBoxToPositions gives for the box between
 * them, using the item on each non-air block within reach. When its hand is empty in that mode, it
 * refills from the container at the point position. With only the point set, it uses the item on
 * that single block, and once the stack is used up it sends SyncItem to nearby clients. The
 * nextPosition field is the only state kept between ticks, and only area mode uses it.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.kgolems.SyncItem;
import dev.buildtool.satako.Functions;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.PacketDistributor;

public class UseItemTask extends Goal {
    private final Golem golem;

    public UseItemTask(Golem golem) {
        this.golem = golem;
    }

    /**
     * Index into the area's position list; the index survives between ticks while the list is
     * rebuilt on each tick. For example, a list of 4 positions uses indices 0 to 3, and at 4 a
     * tick only resets it to 0.
     */
    private int nextPosition;

    /**
     * && binds tighter than ||, so the goal runs for USE_ITEM when the point is set or when both
     * corners are set; a single set corner with no point is not enough.
     */
    @Override
    public boolean m_8036_() {
        return golem.getTaskType() == Golem.TaskType.USE_ITEM &&
                (!golem.getPointPosition().equals(BlockPos.f_121853_) || !golem.getStartingAreaPosition().equals(BlockPos.f_121853_) && !golem.getEndingAreaPosition().equals(BlockPos.f_121853_));
    }

    @Override
    public void m_8037_() {
        // No work is done while energy or hydration is zero or below.
        if (golem.energy <= 0 || golem.hydration <= 0) return;

        BlockPos pointPosition = golem.getPointPosition();
        BlockPos start = golem.getStartingAreaPosition();
        BlockPos end = golem.getEndingAreaPosition();

        // Area mode wins whenever both corners differ from BlockPos.f_121853_, and the point then
        // serves only as the refill container.
        if (!start.equals(BlockPos.f_121853_) && !end.equals(BlockPos.f_121853_)) {
            if (!golem.m_21205_().m_41619_()) {
                // walk through the area one position at a time, using the held item on each non-air block
                List<BlockPos> blockPositions = Functions.boundingBoxToPositions(new AABB(start, end));
                // Reaching the list size costs one tick that only resets the index, so passes over
                // the area repeat with an idle tick between them.
                if (nextPosition < blockPositions.size()) {
                    BlockPos next = blockPositions.get(nextPosition);
                    // Positions where m_46859_ is true are skipped in the same tick, without
                    // walking to them.
                    if (!golem.f_19853_.m_46859_(next)) {
                        // Reach means m_20275_ to the block centre is under 10; out of reach, the
                        // index stays put and the position is passed to m_26519_ until the golem
                        // is close enough.
                        if (golem.m_20275_(next.m_123341_() + 0.5, next.m_123342_(), next.m_123343_() + 0.5) < 10) {
                            // The context has a null player, the DOWN face and the golem's own
                            // m_20182_ as the hit location rather than a point on the block.
                            UseOnContext useOnContext = new UseOnContext(golem.f_19853_, null, InteractionHand.MAIN_HAND, golem.m_21205_(), new BlockHitResult(golem.m_20182_(), Direction.DOWN, next, false));
                            // Only a use whose result reports m_19077_ applies m_41622_(1, ...),
                            // with the callback acting on the main hand.
                            if (golem.m_21205_().m_41661_(useOnContext).m_19077_())
                                golem.m_21205_().m_41622_(1, golem, entity -> entity.m_21190_(InteractionHand.MAIN_HAND));
                            // The index advances whether or not the use succeeded, so each block
                            // is tried once per pass.
                            ++nextPosition;
                        } else {
                            golem.m_21573_().m_26519_(next.m_123341_() + 0.5, next.m_123342_(), next.m_123343_() + 0.5, 1);
                        }
                    } else {
                        ++nextPosition;
                    }
                } else {
                    nextPosition = 0;
                }
            } else {
                // Refilling needs a point position; with both corners set, no point and an empty
                // hand, the golem idles.
                if (!pointPosition.equals(BlockPos.f_121853_)) {
                    if (golem.m_20275_(pointPosition.m_123341_() + 0.5, pointPosition.m_123342_(), pointPosition.m_123343_() + 0.5) < 10) {
                        final BlockEntity blockEntity = golem.f_19853_.m_7702_(pointPosition);
                        if (blockEntity != null) blockEntity
                                .getCapability(ForgeCapabilities.ITEM_HANDLER)
                                .ifPresent(iItemHandler -> {
                                    // This is the same one-stack pickup as in the transfer goal,
                                    // except that filter matches are tested with m_41656_ on the
                                    // filter stack.
                                    for (int i = 0; i < iItemHandler.getSlots(); ++i) {
                                        ItemStack itemStack = iItemHandler.getStackInSlot(i);
                                        if (!itemStack.m_41619_()) {
                                            if (golem.m_21206_().m_41720_() == KGolems.ITEM_FILTER.get()) {
                                                IItemHandler itemHandler = golem.m_21206_()
                                                        .getCapability(ForgeCapabilities.ITEM_HANDLER)
                                                        .orElse(null);
                                                for (int j = 0; j < itemHandler.getSlots(); ++j) {
                                                    ItemStack filter = itemHandler.getStackInSlot(j);
                                                    // Each matching filter slot tries the extraction
                                                    // again, and the first non-empty result returns from
                                                    // the lambda.
                                                    if (filter.m_41656_(itemStack)) {
                                                        golem.m_21008_(InteractionHand.MAIN_HAND, iItemHandler.extractItem(i, 64, false));
                                                        if (!golem.m_21205_().m_41619_()) return;
                                                    }
                                                }
                                            } else {
                                                golem.m_21008_(InteractionHand.MAIN_HAND, iItemHandler.extractItem(i, 64, false));
                                                // Without a filter, break stops after the first
                                                // slot that gives something out, giving the same
                                                // one-stack-per-tick effect as return.
                                                if (!golem.m_21205_().m_41619_()) break;
                                            }
                                        }
                                    }
                                });
                    } else {
                        golem.m_21573_().m_26519_(pointPosition.m_123341_() + 0.5, pointPosition.m_123342_(), pointPosition.m_123343_() + 0.5, 1);
                    }
                }
            }
        } else {
            // Point mode never refills, so once the main hand is empty this branch does nothing
            // until the golem is given an item.
            if (!pointPosition.equals(BlockPos.f_121853_)) {
                ItemStack mainHandItem = golem.m_21205_();
                if (!mainHandItem.m_41619_()) {
                    if (golem.m_20275_(pointPosition.m_123341_() + 0.5, pointPosition.m_123342_(), pointPosition.m_123343_()) < 10) {
                        UseOnContext useOnContext = new UseOnContext(golem.f_19853_, null, InteractionHand.MAIN_HAND, mainHandItem, new BlockHitResult(golem.m_20182_(), Direction.DOWN, pointPosition, false));
                        if (mainHandItem.m_41661_(useOnContext).m_19077_()) {
                            // The stack is checked after m_41622_ on the same object, so SyncItem
                            // goes out only on the use that leaves it empty; it reaches clients
                            // within 32 of the golem's position in its m_46472_ dimension.
                            mainHandItem.m_41622_(1, golem, entity -> entity.m_21190_(InteractionHand.MAIN_HAND));
                            // tell nearby clients that the held item was used up
                            if (mainHandItem.m_41619_())
                                KGolems.channel.send(
                                        PacketDistributor.NEAR.with(
                                                () -> new PacketDistributor.TargetPoint(
                                                        golem.m_20185_(),
                                                        golem.m_20186_(),
                                                        golem.m_20189_(),
                                                        32,
                                                        golem.f_19853_.m_46472_()
                                                )
                                        ),
                                        new SyncItem(golem.m_19879_())
                                );
                        }
                    } else {
                        // Out of range, the point's centre is passed to m_26519_ on each tick
                        // until the golem is within reach.
                        golem.m_21573_().m_26519_(pointPosition.m_123341_() + 0.5, pointPosition.m_123342_(), pointPosition.m_123343_() + 0.5, 1);
                    }
                }
            }
        }
    }
}
