// Replacement for the author's library class ButtonGroup: makes the selection among radio buttons exclusive.
package dev.buildtool.satako.gui;

import java.util.ArrayList;
import java.util.List;

public class ButtonGroup {
    private final List<RadioButton> buttons = new ArrayList<>();

    public void add(RadioButton button) {
        buttons.add(button);
    }

    /** After this, pressing a button of the group selects it and deselects the others. */
    public void connect() {
        buttons.forEach(b -> b.group = this);
    }

    void select(RadioButton button) {
        buttons.forEach(b -> b.selected = b == button);
    }
}
