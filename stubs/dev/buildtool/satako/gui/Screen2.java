// Replacement for the author's library class Screen2: a screen that knows its centre.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class Screen2 extends Screen {
    public int centerX, centerY;

    public Screen2(Component title) {
        super(title);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        centerX = width / 2;
        centerY = height / 2;
    }
}
