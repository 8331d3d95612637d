// Stand-in for Minecraft's Mth: math helpers.
package net.minecraft.util;

public final class Mth {
    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }
}
