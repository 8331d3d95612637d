// Stand-in for Minecraft's PathNavigation: walks a mob in a straight line to its target, at most 0.5 block per tick.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    public static final double STEP = 0.5;
    private final Mob mob;
    @Nullable
    private Vec3 target;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * Speed is ignored, unlike the game, which also fails without a path.
     */
    public boolean m_26519_(double x, double y, double z, double speed) {
        target = new Vec3(x, y, z);
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
    }

    /** One step toward the target; arriving ends the walk. */
    public void tick() {
        if (target == null) return;
        double dx = target.f_82479_ - mob.m_20185_(), dy = target.f_82480_ - mob.m_20186_(), dz = target.f_82481_ - mob.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (dx != 0 || dz != 0) mob.yRot = (float) Math.toDegrees(Math.atan2(-dx, dz));
        if (dist <= STEP) {
            mob.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
            target = null;
        } else {
            double f = STEP / dist;
            mob.m_6034_(mob.m_20185_() + dx * f, mob.m_20186_() + dy * f, mob.m_20189_() + dz * f);
        }
    }
}
