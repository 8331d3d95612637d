// Replacement for the author's library class SwitchButton: a button showing one of two texts depending on its state.
package dev.buildtool.satako.gui;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class SwitchButton extends BetterButton {
    public boolean state;
    private final Component on, off;

    public SwitchButton(int x, int y, Component on, Component off, boolean state, Button.OnPress onPress) {
        super(x, y, on.getString().length() >= off.getString().length() ? on : off, onPress);
        this.on = on;
        this.off = off;
        this.state = state;
        setMessage(state ? on : off);
    }

    @Override
    public void onPress() {
        super.onPress();
        setMessage(state ? on : off);
    }
}
