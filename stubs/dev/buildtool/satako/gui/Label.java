// Replacement for the author's library class Label: a line of text placed as a widget.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Label extends AbstractWidget {
    public Label(int x, int y, Component text) {
        super(x, y, text.getString().length() * 6, 12, text);
    }

    public int getY() {
        return y;
    }

    public int getElementHeight() {
        return height;
    }
}
