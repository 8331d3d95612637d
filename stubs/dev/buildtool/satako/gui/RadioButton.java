// Replacement for the author's library class RadioButton: a button that can be the selected one of a ButtonGroup.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class RadioButton extends BetterButton {
    public boolean selected;
    ButtonGroup group;

    public RadioButton(int x, int y, Component text, Button.OnPress onPress) {
        super(x, y, text, onPress);
    }

    @Override
    public void onPress() {
        if (group != null)
            group.select(this);
        super.onPress();
    }
}
