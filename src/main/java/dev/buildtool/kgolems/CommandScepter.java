/*
 * An item that stores block positions in its stack tag when used on a block; ClientEvents later
 * reads them to draw markers. A normal use saves the clicked block as the single point. Sneaking
 * uses alternate between saving the area start and the area end, tracked by a Switch boolean in
 * the tag. Every use shows a message in the action bar and costs one point of durability.
 */
package dev.buildtool.kgolems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class CommandScepter extends Item {

    /**
     * Tag keys shared with ClientEvents, which decodes the stored longs back with BlockPos.of.
     */
    static String POSITION = "Position";
    static String START_POSITION = "Start position";
    static String END_POSITION = "End position";

    public CommandScepter(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Player player = context.m_43723_();
        CompoundTag tag = stack.m_41784_();
        BlockPos position = context.m_8083_();
        if (player.m_6047_()) {
            // Switch reads false on a fresh tag, so the first sneaking use sets the start, the
            // second sets the end, and the cycle repeats.
            if (tag.m_128471_("Switch")) {
                tag.m_128379_("Switch", false);
                tag.m_128356_(END_POSITION, position.m_121878_());
                player.m_5661_(Component.m_237115_("k_golems.set.end.position"), true);
            } else {
                tag.m_128379_("Switch", true);
                tag.m_128356_(START_POSITION, position.m_121878_());
                player.m_5661_(Component.m_237115_("k_golems.set.starting.position"), true);
            }
            // Damages the stack by one; if the stack breaks, the callback broadcasts the break
            // event for the hand that was used.
            stack.m_41622_(1, player, user -> user.m_21190_(context.m_43724_()));
            return InteractionResult.SUCCESS;
        }
        tag.m_128356_(POSITION, position.m_121878_());
        player.m_5661_(Component.m_237115_("k_golems.set.position"), true);
        stack.m_41622_(1, player, user -> user.m_21190_(context.m_43724_()));
        return InteractionResult.SUCCESS;
    }

}
