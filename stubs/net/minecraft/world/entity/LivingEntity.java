// Stand-in for Minecraft's LivingEntity: an entity with attributes, health (synched), two hands, effects, swinging and death.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, new EntityDataSerializer<>() { });
    private final AttributeSupplier attributes;
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private boolean dead;
    /** Whether the arm is swinging, and for how many ticks it has. */
    public boolean swinging;
    public int swingTime;
    /** Limb swing position and amount for the model (no walking animation is run here). */
    public float animationPosition, animationSpeed;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type);
        setHealth(m_21233_());
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(HEALTH, 1.0F);
    }

    public float m_21223_() {
        return f_19804_.m_135370_(HEALTH);
    }

    public void setHealth(float health) {
        f_19804_.m_135381_(HEALTH, Math.max(0, Math.min(health, m_21233_())));
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public boolean m_21224_() {
        return m_21223_() <= 0;
    }

    public void m_5634_(float amount) {
        if (!m_21224_()) setHealth(m_21223_() + amount);
    }

    /** Lowers health unless invulnerable; on reaching 0 dies once and is removed. */
    public boolean hurt(DamageSource source, float amount) {
        if (m_6673_(source) || dead) return false;
        setHealth(m_21223_() - amount);
        if (m_21224_()) {
            dead = true;
            m_6667_(source);
            // Removed at once here; Minecraft keeps a dead entity for 20 ticks of death animation
            // before removing it.
            remove();
        }
        return true;
    }

    public void m_6667_(DamageSource source) {
    }

    public boolean m_6040_() {
        return false;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHand : offHand;
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack m_21205_() {
        return m_21120_(InteractionHand.MAIN_HAND);
    }

    public ItemStack m_21206_() {
        return m_21120_(InteractionHand.OFF_HAND);
    }

    public boolean m_21093_(Predicate<ItemStack> test) {
        return test.test(m_21205_()) || test.test(m_21206_());
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public double m_21133_(Attribute attribute) {
        return attributes.getValue(attribute);
    }

    public void m_21166_(EquipmentSlot slot) {
    }

    public void m_21190_(InteractionHand hand) {
    }

    public void m_6674_(InteractionHand hand) {
        // Restarts the swing on every call here; Minecraft restarts it only when not swinging or
        // past half the swing.
        swinging = true;
        swingTime = 0;
    }

    /** Swing progress 0..1, 0 when not swinging. */
    public float getAttackAnim(float partialTick) {
        return swinging ? Math.min(1, (swingTime + partialTick) / 6) : 0;
    }

    protected void m_21203_() {
        // Fixed at 6 ticks here; Minecraft shortens it with haste and lengthens it with mining
        // fatigue.
        if (swinging && ++swingTime >= 6) {
            swinging = false;
            swingTime = 0;
        }
    }
}
