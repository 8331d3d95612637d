// Stand-in for Forge's PacketDistributor: says which clients a server message goes to (only NEAR here).
package net.minecraftforge.network;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
    /** Clients within r2 blocks of a point. */
    public static final PacketDistributor<TargetPoint> NEAR = new PacketDistributor<>();

    public PacketTarget with(Supplier<T> input) {
        return new PacketTarget(input.get());
    }

    public record TargetPoint(double x, double y, double z, double r2, ResourceKey<Level> dim) {
    }

    public record PacketTarget(Object target) {
    }
}
