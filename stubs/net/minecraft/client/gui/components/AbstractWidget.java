// Stand-in for Minecraft's AbstractWidget: a widget with a message, its top and its height.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public class AbstractWidget extends GuiComponent {
    public int y;
    protected int height;
    private Component message;

    /**
     * Ignores x and width, which Minecraft's AbstractWidget keeps; render below draws nothing.
     */
    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.y = y;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public void render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }
}
