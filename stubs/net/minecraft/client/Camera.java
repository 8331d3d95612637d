// Stand-in for Minecraft's Camera: only its position.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    /**
     * A public field here; Minecraft keeps it private and sets it during camera setup.
     */
    public Vec3 position = new Vec3(0, 0, 0);

    public Vec3 m_90583_() {
        return position;
    }
}
