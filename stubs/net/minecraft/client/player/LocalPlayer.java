// Stand-in for Minecraft's LocalPlayer: the client's player; closing its container also closes the screen.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level) {
        super(level);
    }

    public void m_6915_() {
        super.m_6915_();
        Minecraft.m_91087_().m_91152_(null);
    }
}
