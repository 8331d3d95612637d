// Stand-in for Minecraft's FoodProperties: nutrition and whether the food is meat.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final boolean meat;

    public FoodProperties(int nutrition, boolean meat) {
        this.nutrition = nutrition;
        this.meat = meat;
    }

    public int m_38744_() {
        return nutrition;
    }

    public boolean m_38746_() {
        return meat;
    }
}
