// Stand-in for Minecraft's GameRenderer: holds the main camera.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera camera = new Camera();

    public Camera m_109153_() {
        return camera;
    }

    public static ShaderInstance m_172753_() {
        // Always null here; Minecraft gives the shader loaded with resources.
        return null;
    }
}
