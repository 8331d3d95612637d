// Stand-in for Minecraft's MobEffect: an effect type, numbered in creation order.
package net.minecraft.world.effect;

import java.util.ArrayList;
import java.util.List;

public class MobEffect {
    private static final List<MobEffect> BY_ID = new ArrayList<>();

    protected MobEffect() {
        BY_ID.add(this);
    }

    public static int getId(MobEffect effect) {
        return BY_ID.indexOf(effect);
    }

    public static MobEffect byId(int id) {
        return id >= 0 && id < BY_ID.size() ? BY_ID.get(id) : null;
    }
}
