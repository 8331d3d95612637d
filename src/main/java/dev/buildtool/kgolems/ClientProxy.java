/*
 * Builds client-only runnables that copy data from network messages into the client world: block
 * particles and break progress, golem hydration and energy, and pylon liquid and energy. Each
 * method only returns a DistExecutor.SafeRunnable, and nothing changes until the caller runs it.
 */
package dev.buildtool.kgolems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.fml.DistExecutor;

public class ClientProxy {

    DistExecutor.SafeRunnable addParticles(BlockParticles blockParticles) {
        return () -> {
            if (Minecraft.m_91087_().f_91073_ != null) {
                // Side -1 plays the particle engine's destroy effect for the whole block state.
                // Any other side sprays crack particles from that face and sets the break overlay
                // keyed by the golem id, using breakProgress minus one, so a progress of 0 passes
                // -1.
                if (blockParticles.side == -1)
                    Minecraft.m_91087_().f_91061_.m_107355_(blockParticles.position, blockParticles.blockState);
                else {
                    Minecraft.m_91087_().f_91061_.m_107367_(blockParticles.position, Direction.m_122376_(blockParticles.side));
                    Minecraft.m_91087_().f_91073_.m_6801_(blockParticles.golemId, blockParticles.position, blockParticles.breakProgress - 1);
                }
            }
        };
    }

    DistExecutor.SafeRunnable syncEnergyAndHydration(SyncEnergyAndHydration syncEnergyAndHydration) {
        return () -> {
            Level level = Minecraft.m_91087_().f_91073_;
            Entity entity = level.m_6815_(syncEnergyAndHydration.golemId);
            // An id that does not resolve to a Golem is ignored, and so is an entity of another
            // type.
            if (entity instanceof Golem golem) {
                golem.hydration = syncEnergyAndHydration.hydration;
                golem.energy = syncEnergyAndHydration.energy;
            }
        };
    }

    DistExecutor.SafeRunnable syncPylon(SyncPylon syncPylon) {
        return () -> {
            Level level = Minecraft.m_91087_().f_91073_;
            BlockEntity entity = level.m_7702_(syncPylon.pos);
            // The values are applied only if the block entity at pos is a PylonBlockEntity;
            // otherwise the message has no effect.
            if (entity instanceof PylonBlockEntity pylonBlockEntity) {
                pylonBlockEntity.liquid = syncPylon.liquid;
                pylonBlockEntity.energy = syncPylon.energy;
            }
        };
    }

}
