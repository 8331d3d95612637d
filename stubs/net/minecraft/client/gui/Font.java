// Stand-in for Minecraft's Font: records each text drawn; every character is 6 pixels wide.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class Font {
    public final List<String> drawn = new ArrayList<>();

    public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
        drawn.add(text.getString());
        return (int) x + m_92852_(text);
    }

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    public int m_92895_(String text) {
        return text.length() * 6;
    }
}
