/*
 * Keeps a heal charge and a nine-slot potion input for the pad. Each tick first spends charge on
 * living entities in the pad's own block cell, one point per entity, and then turns each non-empty
 * slot into four points, so charge gained in a tick is spent only on a later one. Whenever charge
 * changes and level.f_46443_ is false, an UpdateChargeIndicator is sent to nearby players. The
 * slots are reachable through the Forge item handler capability and the WorldlyContainer methods,
 * and both are backed by potionInput.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.Functions;
import dev.buildtool.satako.ItemHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class RegenerationBlockEntity extends BlockEntity2 implements MenuProvider, WorldlyContainer {
    /**
     * Each healed entity costs one point and each consumed potion adds four. tick never takes it
     * below zero, because the loop stops at zero before decrementing.
     */
    int charge;
    ItemHandler potionInput = new ItemHandler(9) {
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            // A stack is accepted only if one of its effects is MobEffects.f_19601_, so a stack
            // with no effects is rejected. Unlike m_7155_, this check does not look at the item
            // itself.
            List<MobEffectInstance> mobEffectInstances = PotionUtils.m_43547_(stack);
            for (MobEffectInstance mobEffectInstance : mobEffectInstances) {
                if (mobEffectInstance.m_19544_() == MobEffects.f_19601_) {
                    return true;
                }
            }
            return false;
        }
    };

    public RegenerationBlockEntity(BlockPos position, BlockState blockState) {
        super(KGolems.REGENERATION_PAD_ENTITY.get(), position, blockState);
    }

    static void tick(Level level, BlockPos pos, BlockState blockState, BlockEntity entity) {
        if (entity instanceof RegenerationBlockEntity regenerationBlockEntity) {
            // The box covers exactly the block cell at this entity's position, so only entities
            // overlapping that one cell are considered.
            AABB aabb = new AABB(regenerationBlockEntity.m_58899_());
            List<LivingEntity> entities = level.m_6443_(LivingEntity.class, aabb, (e) -> true);
            for (LivingEntity livingEntity : entities) {
                // For example, with charge 2 and three qualifying entities, the first two each get
                // m_5634_(1f) and charge drops to 0. The third then reaches the break, which also
                // ends the loop for any later entities.
                if (livingEntity.m_21223_() < livingEntity.m_21233_() && !livingEntity.m_21224_()) {
                    if (regenerationBlockEntity.charge <= 0) break;
                    livingEntity.m_5634_(1f);
                    regenerationBlockEntity.charge--;
                    regenerationBlockEntity.m_6596_();

                    // One packet goes out per healed entity, to players within a radius of 10 in
                    // the pad's dimension, so clients follow each step of the count.
                    if (!level.f_46443_)
                        KGolems.channel.send(
                                PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(
                                        regenerationBlockEntity.getX(), regenerationBlockEntity.getY(), regenerationBlockEntity.getZ(), 10,
                                        level.m_46472_()
                                )),
                                new UpdateChargeIndicator(pos,
                                                          regenerationBlockEntity.charge
                                )
                        );
                    // One particle is spawned per healed entity, half a block up. Its x and z are
                    // shifted by half a random value, and its y speed is a fifth of another random
                    // value.
                    level.m_7106_(ParticleTypes.f_123748_, pos.m_123341_() + level.f_46441_.m_188500_() / 2, pos.m_123342_() + 0.5, pos.m_123343_() + level.f_46441_.m_188500_() / 2, 0.0, level.f_46441_.m_188500_() / 5, 0.0);
                }
            }

            // This runs after healing on every tick. Each non-empty slot gives up one item per
            // tick for 4 charge; for example, three filled slots add 12 per tick until they empty.
            for (ItemStack potionInputItem : regenerationBlockEntity.potionInput.getItems()) {
                if (!potionInputItem.m_41619_()) {
                    potionInputItem.m_41774_(1);
                    regenerationBlockEntity.charge += 4;
                    regenerationBlockEntity.m_6596_();
                    if (!level.f_46443_) {
                        KGolems.channel.send(
                                PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(
                                        regenerationBlockEntity.getX(), regenerationBlockEntity.getY(), regenerationBlockEntity.getZ(), 10,
                                        level.m_46472_()
                                )),
                                new UpdateChargeIndicator(pos,
                                                          regenerationBlockEntity.charge
                                )
                        );
                    }
                }
            }
        }
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("k_golems.regeneration_pad");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        // Only the block position goes into the buffer. RegenerationPadContainer reads it back
        // with m_130135_ to find this entity again, so writer and reader must agree on that single
        // field.
        FriendlyByteBuf byteBuf = Functions.emptyBuffer();
        byteBuf.m_130064_(this.m_58899_());
        return new RegenerationPadContainer(id, inventory, byteBuf);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // m_142466_ reads back the same "Charge" key, so renaming it here means renaming it there
        // too.
        tag.m_128405_("Charge", charge);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        charge = tag.m_128451_("Charge");
    }

    @NotNull
    @Override
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER)
            return LazyOptional.of(() -> potionInput).cast();
        return super.getCapability(cap, side);
    }

    @Override
    public int[] m_7071_(Direction side) {
        return new int[] {
                0,
                1,
                2,
                3,
                4,
                5,
                6,
                7,
                8
        };
    }

    @Override
    public boolean m_7155_(int slot, ItemStack stack, @Nullable Direction direction) {
        // This check is stricter than potionInput.isItemValid: the item must be Items.f_42589_
        // before its effects are searched for MobEffects.f_19601_.
        if (stack.m_41720_() == Items.f_42589_) {
            for (MobEffectInstance mobEffect : PotionUtils.m_43547_(stack)) {
                if (mobEffect.m_19544_() == MobEffects.f_19601_) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean m_7157_(int slot, ItemStack stack, Direction direction) {
        return false;
    }

    @Override
    public int m_6643_() {
        return potionInput.getSlots();
    }

    @Override
    public boolean m_7983_() {
        return potionInput.isEmpty();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // These three methods ignore both the slot and potionInput, and return the
        // ItemStack.f_41583_ constant.
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        return ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Writes go straight to potionInput, so valid slots are limited to its nine.
        potionInput.setStackInSlot(slot, stack);
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        potionInput.getItems().clear();
    }
}
