/*
 * Stores energy and liquid for golems and hands them out on each server tick. The 27-slot handler
 * accepts food and potions. While a store is below MAX, the ticker consumes at most one food item
 * to add energy and one potion to add liquid per tick. It then tops up one golem within 16 blocks,
 * and every 20 game ticks sends the totals to nearby clients. The menu, the saved tag and the
 * capability all expose this same handler.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.BlockEntity2;
import dev.buildtool.satako.ItemHandler;

import io.netty.buffer.Unpooled;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class PylonBlockEntity extends BlockEntity2 implements MenuProvider {
    /**
     * Accepts only items that pass the item's own edible check, or potions; the menu's shift-click
     * uses the same test.
     */
    public ItemHandler itemHandler = new ItemHandler(27){
        @Override
        public boolean isItemValid(int slot, @NotNull ItemStack stack) {
            return stack.m_41720_().m_41472_() || stack.m_41720_() instanceof PotionItem;
        }
    };
    /**
     * Each store is compared to MAX only before adding, so one food item or potion can push it
     * past MAX; for example, 863990 plus a 400-point item gives 864390.
     */
    public static final int MAX = 864000;
    public int energy;
    public int liquid;
    public boolean showArea;
    /**
     * Index into this tick's list of golems in range; it is not saved and resets to 0 one tick
     * after passing the end of the list.
     */
    private int nextGolem;


    public PylonBlockEntity(BlockPos position,
                            BlockState state) {
        super(KGolems.PYLON_BLOCK_TYPE.get(), position, state);
    }

    public static <T extends BlockEntity> void work(Level level, BlockPos pos, BlockState state, T entity){
        PylonBlockEntity blockEntity = (PylonBlockEntity) entity;
        if(blockEntity.energy < MAX) {
            for (ItemStack itemStack : blockEntity.itemHandler.getItems()) {
                // Skips stacks that aren't food, including empty ones.
                if(!itemStack.m_41614_()) continue;
                FoodProperties properties = itemStack.getFoodProperties(null);
                if (properties == null) continue;
                // Energy gained is the food's nutrition times the configured foodValue; for
                // example, nutrition 4 with a foodValue of 100 would add 400.
                blockEntity.energy += properties.m_38744_() * KGolems.foodValue.get();
                itemStack.m_41774_(1);
                // Only the first usable food stack is drawn from each tick.
                break;
            }
        }
        if(blockEntity.liquid < MAX) {
            for (ItemStack itemStack : blockEntity.itemHandler.getItems()) {
                if (itemStack.m_41720_() instanceof PotionItem) {
                    blockEntity.liquid += KGolems.potionValue.get();
                    itemStack.m_41774_(1);
                    break;
                }
            }
        }
        // Supplies one golem in range per tick, cycling through them
        var golems = level.m_45976_(Golem.class, new AABB(pos).m_82400_(16));
        // The list is rebuilt every tick, so the index can land on a different golem as golems
        // come and go. Reaching the list size spends a tick resetting to 0, so with 3 golems in
        // range each one is served once every 4 ticks.
        if(blockEntity.nextGolem < golems.size()){
            var golem = golems.get(blockEntity.nextGolem);
            if(golem.energy < Golem.maxSaturation && blockEntity.energy > 0){
                // At most 30 of each resource per tick, and never more than the pylon holds. A
                // golem just below maxSaturation can end up to 29 above it.
                int energy = Math.min(blockEntity.energy, 30);
                golem.energy += energy;
                blockEntity.energy -= energy;
            }
            if(golem.hydration < Golem.maxSaturation && blockEntity.liquid > 0){
                int liquid = Math.min(blockEntity.liquid, 30);
                golem.hydration += liquid;
                blockEntity.liquid -= liquid;
            }
            blockEntity.nextGolem++;
        }
        else{
            blockEntity.nextGolem = 0;
        }
        // Sent to players within 16 blocks in this dimension, carrying the position and both
        // totals.
        if(level.m_46467_() % 20 == 0)
            KGolems.channel.send(PacketDistributor.NEAR.with(() -> new PacketDistributor.TargetPoint(blockEntity.getX(), blockEntity.getY(), blockEntity.getZ(), 16.0, level.m_46472_())), new SyncPylon(pos, blockEntity.energy, blockEntity.liquid));
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        if(cap == ForgeCapabilities.ITEM_HANDLER)
            return LazyOptional.of(() -> itemHandler).cast();
        return super.getCapability(cap, side);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("k_golems.pylon");
    }

    @Override
    public @Nullable AbstractContainerMenu m_7208_(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
        // Builds the same position buffer that the client receives from NetworkHooks.openScreen,
        // so PylonMenu's constructor works on both sides.
        var buffer = new FriendlyByteBuf(Unpooled.buffer());
        buffer.m_130064_(m_58899_());
        return new PylonMenu(pContainerId, pPlayerInventory, buffer);
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);
        // These keys must match the ones read in m_142466_.
        pTag.m_128405_("Energy", energy);
        pTag.m_128405_("Liquid", liquid);
        pTag.m_128379_("Show area", showArea);
        pTag.m_128365_("Items", itemHandler.serializeNBT());
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);
        energy = pTag.m_128451_("Energy");
        liquid = pTag.m_128451_("Liquid");
        showArea = pTag.m_128471_("Show area");
        itemHandler.deserializeNBT(pTag.m_128469_("Items"));
    }
}
