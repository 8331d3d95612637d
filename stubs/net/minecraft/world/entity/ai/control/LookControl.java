// Stand-in for Minecraft's LookControl: where a mob wants to look (no body turns here, so it is not kept).
package net.minecraft.world.entity.ai.control;

public class LookControl {
    public void m_24946_(double x, double y, double z) {
    }
}
