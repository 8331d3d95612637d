// Stand-in for Minecraft's PotionUtils: effects kept on a stack's tag ("Potion" name, "CustomPotionEffects").
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;

public final class PotionUtils {
    public static List<MobEffectInstance> m_43547_(ItemStack stack) {
        List<MobEffectInstance> effects = new ArrayList<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) {
            return effects;
        }
        Potion potion = tag.m_128441_("Potion") ? Potion.byName(tag.getString("Potion")) : null;
        if (potion != null) {
            effects.addAll(potion.getEffects());
        }
        CompoundTag custom = tag.m_128469_("CustomPotionEffects");
        for (String id : custom.getAllKeys()) {
            CompoundTag e = custom.m_128469_(id);
            effects.add(new MobEffectInstance(MobEffect.byId(Integer.parseInt(id)), e.m_128451_("Duration"), e.m_128451_("Amplifier")));
        }
        return effects;
    }

    public static ItemStack setPotion(ItemStack stack, Potion potion) {
        stack.m_41784_().putString("Potion", potion.getName());
        return stack;
    }

    /** Stores the effects under "CustomPotionEffects", one entry per effect id. */
    public static ItemStack setCustomEffects(ItemStack stack, List<MobEffectInstance> effects) {
        // This replaces any earlier custom effects and keeps one entry per effect id, keyed by
        // that id. Minecraft instead appends to a list of tags that each hold an Id field.
        CompoundTag custom = new CompoundTag();
        for (MobEffectInstance effect : effects) {
            CompoundTag e = new CompoundTag();
            e.m_128405_("Duration", effect.getDuration());
            e.m_128405_("Amplifier", effect.m_19564_());
            custom.m_128365_(String.valueOf(MobEffect.getId(effect.m_19544_())), e);
        }
        stack.m_41784_().m_128365_("CustomPotionEffects", custom);
        return stack;
    }
}
