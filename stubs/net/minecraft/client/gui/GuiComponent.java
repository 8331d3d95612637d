// Stand-in for Minecraft's GuiComponent: the base of screens and widgets, with the static text helper.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class GuiComponent {
    public static void m_93243_(PoseStack poseStack, Font font, Component text, int x, int y, int color) {
        // Uses the plain draw; Minecraft's drawString draws with a shadow.
        font.m_92889_(poseStack, text, x, y, color);
    }
}
