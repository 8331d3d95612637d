// Stand-in for Blaze3D's RenderSystem: the render state calls the mod makes (nothing is rendered, so they do nothing).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

public class RenderSystem {
    public static void m_69478_() {
    }

    public static void m_69461_() {
    }

    public static void m_69416_(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor,
                                GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
    }

    public static void m_69453_() {
    }
}
