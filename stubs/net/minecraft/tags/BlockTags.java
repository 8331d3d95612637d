// Stand-in for Minecraft's BlockTags: the block tags the mod reads, as fixed member sets.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockTags {
    public static final TagKey<Block> f_13106_ = new TagKey<>(Blocks.OAK_LOG); // LOGS
}
