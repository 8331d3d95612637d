// Stand-in for Minecraft's AbstractWidget: a positioned, sized widget with a message.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.network.chat.Component;

public class AbstractWidget extends GuiComponent {
    public int x;
    public int y;
    protected int width;
    protected int height;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public void setMessage(Component message) {
        this.message = message;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public void render(PoseStack poseStack, int mouseX, int mouseY, float partialTick) {
    }
}
