// Stand-in for Minecraft's LookAtPlayerGoal: a mob looks at the nearest entity of a kind within range.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/**
 * Looks at the nearest match whenever one is in range, where the game's goal starts only by random
 * chance.
 */
public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> type;
    private final float range;
    private Entity target;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> type, float range) {
        this.mob = mob;
        this.type = type;
        this.range = range;
    }

    @Override
    public boolean m_8036_() {
        target = null;
        for (Entity e : mob.f_19853_.m_45976_(type, mob.getBoundingBox().m_82400_(range)))
            if (e != mob && (target == null || mob.m_20280_(e) < mob.m_20280_(target))) target = e;
        return target != null;
    }

    @Override
    public void m_8037_() {
        mob.m_21563_().m_24946_(target.m_20185_(), target.m_20186_(), target.m_20189_());
    }
}
