// Stand-in for Minecraft's StemGrownBlock: a block grown from a stem (melon, pumpkin).
package net.minecraft.world.level.block;

public abstract class StemGrownBlock extends Block {
    protected StemGrownBlock(Properties properties) {
        super(properties);
    }
}
