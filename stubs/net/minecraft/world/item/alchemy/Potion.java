// Stand-in for Minecraft's Potion: a named list of effects, looked up by name.
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * byName gives null for an unknown name, where Minecraft gives its empty potion.
 */
public class Potion {
    private static final Map<String, Potion> BY_NAME = new HashMap<>();
    private final String name;
    private final List<MobEffectInstance> effects;

    public Potion(String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = List.of(effects);
        BY_NAME.put(name, this);
    }

    public static Potion byName(String name) {
        return BY_NAME.get(name);
    }

    public String getName() {
        return name;
    }

    public List<MobEffectInstance> getEffects() {
        return effects;
    }
}
