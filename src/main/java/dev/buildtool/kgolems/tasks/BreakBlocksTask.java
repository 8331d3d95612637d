/*
 * Drives a golem that breaks blocks inside the box spanned by its starting and ending area
 * positions. Each tick it rebuilds the target list and walks toward the entry at index next. Once
 * in range, it adds progress through the inherited calculateBreakProgress until the total passes
 * 10, then destroys the block and wears the held tool. An item filter in the offhand narrows
 * targets to blocks matching its listed block items. Without a usable tool or any target, the
 * golem returns to its point position, if one is set.
 */
package dev.buildtool.kgolems.tasks;

import dev.buildtool.kgolems.BlockParticles;
import dev.buildtool.kgolems.Golem;
import dev.buildtool.kgolems.KGolems;
import dev.buildtool.kgolems.SyncItem;
import dev.buildtool.satako.Functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.PacketDistributor;

public class BreakBlocksTask extends BreakBlockTask {
    /**
     * Index into the target list, which is rebuilt on every tick; it is set back to zero when it
     * points past the end.
     */
    private int next;

    public BreakBlocksTask(Golem golem) {
        super(golem);
    }

    @Override
    public boolean m_8036_() {
        // Runs only in BREAK_BLOCKS mode, and only when neither corner equals BlockPos.f_121853_,
        // which the tasks treat as the unset value.
        return golem.getTaskType() == Golem.TaskType.BREAK_BLOCKS
                && !golem.getStartingAreaPosition().equals(BlockPos.f_121853_)
                && !golem.getEndingAreaPosition().equals(BlockPos.f_121853_);
    }

    @Override
    public void m_8037_() {
        // With no energy or no hydration the tick does nothing, leaving any current navigation as
        // it was.
        if (golem.energy <= 0 || golem.hydration <= 0) {
            return;
        }
        Level level = golem.f_19853_;
        ItemStack offhandItem = golem.m_21206_();
        List<BlockPos> blockPositions = new ArrayList<>();
        BlockPos pointPosition = golem.getPointPosition();
        ItemStack mainHandItem = golem.m_21205_();
        // Only tiered items, shears and swords count as tools; anything else in the main hand
        // sends the golem to its point position.
        if (mainHandItem.m_41720_() instanceof TieredItem
                || mainHandItem.m_41720_() instanceof ShearsItem
                || mainHandItem.m_41720_() instanceof SwordItem) {
            if (offhandItem.m_41720_() == KGolems.ITEM_FILTER.get()) {
                IItemHandler itemHandler = offhandItem.getCapability(ForgeCapabilities.ITEM_HANDLER).orElse(null);
                // The box is scanned once per filter slot, so a block type listed in two slots
                // adds its positions twice.
                for (int i = 0; i < itemHandler.getSlots(); i++) {
                    ItemStack itemStack = itemHandler.getStackInSlot(i);
                    // The filtered box is grown by one on the y axis with m_82363_, while the
                    // unfiltered box below is used as given.
                    blockPositions.addAll(Functions.boundingBoxToPositions(new AABB(golem.getStartingAreaPosition(),
                            golem.getEndingAreaPosition()).m_82363_(0, 1, 0)).stream().filter(blockPos -> {
                        Item item = itemStack.m_41720_();
                        if (item instanceof BlockItem blockItem) {
                            return level.m_8055_(blockPos).m_60713_(blockItem.m_40614_());
                        }
                        return false;
                    }).toList());
                }
            } else {
                // Without a filter, every position in the box whose state fails m_60795_ becomes a
                // target.
                blockPositions = Functions.boundingBoxToPositions(
                        new AABB(golem.getStartingAreaPosition(), golem.getEndingAreaPosition()))
                        .stream()
                        .filter(blockPos -> !level.m_8055_(blockPos).m_60795_())
                        .toList();
            }
            if (!blockPositions.isEmpty()) {
                // If the list has shrunk below next, next is zeroed and nothing else happens this
                // tick.
                if (next < blockPositions.size()) {
                    BlockPos nextPosition = blockPositions.get(next);
                    // While m_20275_ to the block exceeds 9, the golem paths to the center of the
                    // block's column instead of working on it.
                    if (golem.m_20275_(nextPosition.m_123341_(), nextPosition.m_123342_(), nextPosition.m_123343_()) > 9) {
                        golem.m_21573_().m_26519_(nextPosition.m_123341_() + 0.5, nextPosition.m_123342_(), nextPosition.m_123343_() + 0.5, 1);
                    } else {
                        BlockState blockState = level.m_8055_(nextPosition);
                        calculateBreakProgress(level, mainHandItem, nextPosition, blockState);
                        golem.m_21563_().m_24946_(nextPosition.m_123341_(), nextPosition.m_123342_(), nextPosition.m_123343_());
                        // The break needs strictly more than 10; at 7 per tick the second tick
                        // reaches 14 and breaks, whereas CutWoodTask breaks at exactly 10.
                        if (blockBreakProgress > 10) {
                            level.m_46961_(nextPosition, true);
                            blockBreakProgress = 0;
                            // Each broken block costs the tool one point through m_41622_, whose
                            // callback passes MAIN_HAND to m_21190_ on the golem.
                            mainHandItem.m_41622_(1, golem, entity -> entity.m_21190_(InteractionHand.MAIN_HAND));
                            // Once the held stack is empty, clients within 32 blocks of the golem
                            // receive a SyncItem carrying its entity id.
                            if (mainHandItem.m_41619_()) {
                                KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(golem.m_20185_(), golem.m_20186_(), golem.m_20189_(),
                                        32, golem.f_19853_.m_46472_())), new SyncItem(golem.m_19879_()));
                            }
                        } else {
                            // The face is the block-to-golem offset mapped by m_122372_ and turned
                            // round by m_122424_; its ordinal and the truncated progress, 7.6 sent
                            // as 7, go out in BlockParticles.
                            BlockPos difference = nextPosition.m_121996_(golem.m_20183_());
                            Direction direction = Direction.m_122372_(difference.m_123341_(), difference.m_123342_(), difference.m_123343_())
                                    .m_122424_();
                            golem.m_6674_(InteractionHand.MAIN_HAND);
                            KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(nextPosition.m_123341_(), nextPosition.m_123342_(), nextPosition.m_123343_(),
                                    32, level.m_46472_())), new BlockParticles(nextPosition, direction.ordinal(), blockState, golem.m_19879_(), (int) blockBreakProgress));
                        }
                    }
                } else next = 0;
            } else if (!pointPosition.equals(BlockPos.f_121853_)) {
                golem.m_21573_().m_26519_(pointPosition.m_123341_() + 0.5,
                        pointPosition.m_123342_() + 1,
                        pointPosition.m_123343_() + 0.5, 1);
            }
        } else if (!pointPosition.equals(BlockPos.f_121853_)) {
            golem.m_21573_().m_26519_(pointPosition.m_123341_() + 0.5, pointPosition.m_123342_() + 1,
                    pointPosition.m_123343_() + 0.5, 1);
        }
    }
}
