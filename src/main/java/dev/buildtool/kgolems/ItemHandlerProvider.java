/*
 * Serves one 27-slot handler as the item-handler capability of whatever owns this provider, and
 * saves and loads that handler's contents as NBT. Both the capability and the NBT methods go
 * through the same handler, so a stack saved and loaded again keeps its filter slots.
 */
package dev.buildtool.kgolems;

import dev.buildtool.satako.ItemHandler;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;

/**
 * Gives an item filter stack its 27 filter slots (the 3x9 grid of ItemFilterContainer), saved and
 * loaded with the stack.
 */
public class ItemHandlerProvider implements ICapabilitySerializable<CompoundTag> {
    private final ItemHandler itemHandler = new ItemHandler(27);
    /**
     * Built once per provider, so every capability request gets the same handler and sees the same
     * contents.
     */
    private final LazyOptional<ItemHandler> optional = LazyOptional.of(() -> itemHandler);

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The side argument is ignored. Any capability other than the item handler gets an empty
        // optional.
        if (cap == ForgeCapabilities.ITEM_HANDLER)
            return optional.cast();
        return LazyOptional.empty();
    }

    @Override
    public CompoundTag serializeNBT() {
        // Saving and loading both go through the handler, so the round trip keeps every slot that
        // serializeNBT writes.
        return itemHandler.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        itemHandler.deserializeNBT(tag);
    }
}
