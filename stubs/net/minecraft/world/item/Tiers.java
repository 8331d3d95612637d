// Stand-in for Minecraft's Tiers: tool materials with durability and mining speed.
package net.minecraft.world.item;

public enum Tiers {
    WOOD(59, 2.0F), STONE(131, 4.0F), IRON(250, 6.0F), DIAMOND(1561, 8.0F), GOLD(32, 12.0F), NETHERITE(2031, 9.0F);

    private final int uses;
    private final float speed;

    Tiers(int uses, float speed) {
        this.uses = uses;
        this.speed = speed;
    }

    public int getUses() {
        return uses;
    }

    public float getSpeed() {
        return speed;
    }
}
