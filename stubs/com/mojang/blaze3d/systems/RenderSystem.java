// Stand-in for Blaze3D's RenderSystem: keeps only whether blending is on and the last blend factors.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

public class RenderSystem {
    public static boolean blend;
    public static Object[] blendFunc;

    public static void m_69478_() {
        blend = true;
    }

    public static void m_69461_() {
        blend = false;
    }

    public static void m_69416_(GlStateManager.SourceFactor srcColor, GlStateManager.DestFactor dstColor,
                                GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
        blendFunc = new Object[] {srcColor, dstColor, srcAlpha, dstAlpha};
    }

    public static void m_69453_() {
        blendFunc = null;
    }
}
