// Stand-in for Minecraft's SwordItem: a tiered weapon.
package net.minecraft.world.item;

public class SwordItem extends TieredItem {
    /**
     * Vanilla swords are fast on cobweb and plants; this stub gives 1.0 everywhere.
     */
    public SwordItem(Tiers tier, Properties properties) {
        super(tier, properties);
    }
}
