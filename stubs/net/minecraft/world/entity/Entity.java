// Stand-in for Minecraft's Entity: something in a level with an id, UUID, position, synched data and removal.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;
    private final EntityType<?> type;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean removed, shiftKeyDown;
    /** Facing yaw in degrees (0 = south, 90 = west), set as the entity walks. */
    public float yRot;
    public Level f_19853_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        f_19853_ = level;
        m_8097_();
    }

    protected void m_8097_() {
    }

    public void m_8119_() {
    }

    public int m_19879_() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public EntityType<?> getType() {
        return type;
    }

    public SynchedEntityData getEntityData() {
        return f_19804_;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        removed = true;
    }

    public void m_146870_() {
        remove();
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos(x, y, z);
    }

    /** The box of the type's size standing at the position. */
    public AABB getBoundingBox() {
        double r = type.getWidth() / 2;
        return new AABB(x - r, y, z - r, x + r, y + type.getHeight(), z + r);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20280_(Entity other) {
        return m_20275_(other.x, other.y, other.z);
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    /** No physics: entities always stand on the ground. */
    public boolean m_20096_() {
        return true;
    }

    /** The stand-in world has no fluids. */
    public boolean m_204029_(TagKey<Fluid> fluid) {
        return false;
    }

    public Direction m_6350_() {
        Direction[] horizontal = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
        return horizontal[Math.floorMod(Math.round(yRot / 90), 4)];
    }

    public boolean m_6047_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
    }

    /** Drops the stack as an item entity here, raised by yOffset. */
    public ItemEntity m_5552_(ItemStack stack, float yOffset) {
        if (stack.m_41619_()) return null;
        // There is no client-side check here, so an entity in a client level spawns the item too,
        // unlike Minecraft, which returns null on the client.
        ItemEntity item = new ItemEntity(f_19853_, x, y + yOffset, z, stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public boolean m_6097_() {
        // True for every entity here; Minecraft's base Entity answers false, and LivingEntity true
        // only while not removed.
        return true;
    }

    public boolean m_6673_(DamageSource source) {
        // Always false here, while Minecraft's is true for a removed entity or one flagged
        // invulnerable.
        return false;
    }

    /** Writes "Pos" (X, Y, Z) and "UUID"; a removed entity is not saved, as in the game. */
    public boolean m_20223_(CompoundTag tag) {
        if (removed) return false;
        // Pos is a compound of X, Y and Z here; Minecraft saves it as a list of three doubles.
        CompoundTag pos = new CompoundTag();
        pos.putDouble("X", x);
        pos.putDouble("Y", y);
        pos.putDouble("Z", z);
        tag.m_128365_("Pos", pos);
        tag.m_128362_("UUID", uuid);
        return true;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("Pos")) {
            CompoundTag pos = tag.m_128469_("Pos");
            m_6034_(pos.getDouble("X"), pos.getDouble("Y"), pos.getDouble("Z"));
        }
        if (tag.m_128441_("UUID")) uuid = tag.m_128342_("UUID");
    }
}
