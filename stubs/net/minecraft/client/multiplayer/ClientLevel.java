// Stand-in for Minecraft's ClientLevel: the client's own level, which also keeps block break progress by breaker.
package net.minecraft.client.multiplayer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

import java.util.HashMap;
import java.util.Map;

public class ClientLevel extends Level {
    public record BreakProgress(BlockPos pos, int progress) {
    }

    public final Map<Integer, BreakProgress> breakProgress = new HashMap<>();

    public ClientLevel() {
        super(true);
    }

    public void m_6801_(int breakerId, BlockPos pos, int progress) {
        // Any progress is stored; Minecraft removes the entry when progress is outside 0 to 9.
        breakProgress.put(breakerId, new BreakProgress(pos, progress));
    }
}
