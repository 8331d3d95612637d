// Replacement for the author's library class BetterButton: a button sized to its text.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class BetterButton extends Button {
    public BetterButton(int x, int y, Component text, Button.OnPress onPress) {
        super(x, y, text.getString().length() * 6 + 8, 20, text, onPress);
    }
}
