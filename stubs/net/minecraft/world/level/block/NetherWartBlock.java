// Stand-in for Minecraft's NetherWartBlock: nether wart aged 0..3.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraftforge.common.IPlantable;

public class NetherWartBlock extends Block implements IPlantable {
    public static final IntegerProperty f_54967_ = new IntegerProperty("age"); // AGE

    public NetherWartBlock(Properties properties) {
        super(properties);
        defaultState = defaultState.m_61124_(f_54967_, 0);
    }
}
