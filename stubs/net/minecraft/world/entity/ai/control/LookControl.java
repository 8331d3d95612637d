// Stand-in for Minecraft's LookControl: where a mob wants to look.
package net.minecraft.world.entity.ai.control;

public class LookControl {
    public double wantedX, wantedY, wantedZ;

    public void m_24946_(double x, double y, double z) {
        wantedX = x;
        wantedY = y;
        wantedZ = z;
    }
}
