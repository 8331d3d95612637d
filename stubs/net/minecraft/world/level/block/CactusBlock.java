// Stand-in for Minecraft's CactusBlock: cactus.
package net.minecraft.world.level.block;

import net.minecraftforge.common.IPlantable;

/**
 * Unlike Minecraft's cactus, it neither grows nor hurts entities here.
 */
public class CactusBlock extends Block implements IPlantable {
    public CactusBlock(Properties properties) {
        super(properties);
    }
}
