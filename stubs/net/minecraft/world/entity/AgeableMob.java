// Stand-in for Minecraft's AgeableMob: a mob with an age (negative = baby, 0 = adult).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class AgeableMob extends Mob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public int m_146764_() {
        return age;
    }

    public boolean m_6162_() {
        return age < 0;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
