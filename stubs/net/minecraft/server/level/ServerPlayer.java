// Stand-in for Minecraft's ServerPlayer: the player on the server side.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public ServerLevel m_9236_() {
        return (ServerLevel) f_19853_;
    }
}
