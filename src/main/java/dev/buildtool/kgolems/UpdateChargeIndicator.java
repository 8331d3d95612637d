/*
 * RegenerationBlockEntity.tick sends this to nearby players, carrying the pad's position and its
 * charge after each change.
 */
package dev.buildtool.kgolems;

import net.minecraft.core.BlockPos;

public class UpdateChargeIndicator {
    public BlockPos pos;
    public int charge;

    public UpdateChargeIndicator(BlockPos pos, int charge) {
        this.pos = pos;
        this.charge = charge;
    }
}
