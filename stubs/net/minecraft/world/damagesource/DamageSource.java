// Stand-in for Minecraft's DamageSource: a cause of damage, maybe with a responsible entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    public static final DamageSource f_19310_ = new DamageSource("inWall"); // IN_WALL
    @Nullable
    private final Entity entity;

    public DamageSource(String msgId) {
        this(msgId, null);
    }

    public DamageSource(String msgId, @Nullable Entity entity) {
        this.entity = entity;
    }

    @Nullable
    public Entity m_7639_() {
        return entity;
    }
}
