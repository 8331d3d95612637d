// Stand-in for Minecraft's SugarCaneBlock: sugar cane.
package net.minecraft.world.level.block;

import net.minecraftforge.common.IPlantable;

public class SugarCaneBlock extends Block implements IPlantable {
    public SugarCaneBlock(Properties properties) {
        super(properties);
    }
}
