// Stand-in for Minecraft's Screen: a screen holding widgets, set up by init and drawing its widgets.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class Screen extends GuiComponent {
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int width;
    public int height;
    public final List<AbstractWidget> renderables = new ArrayList<>();

    /**
     * Drops the title, which Minecraft's Screen keeps.
     */
    protected Screen(Component title) {
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.width = width;
        this.height = height;
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    /**
     * Only renderables gets the widget, while Minecraft also adds it to the input and narration
     * lists.
     */
    protected <T extends AbstractWidget> T m_142416_(T widget) {
        renderables.add(widget);
        return widget;
    }

    public void m_6305_(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
        for (AbstractWidget widget : renderables) {
            widget.render(poseStack, mouseX, mouseY, partialTick);
        }
    }
}
