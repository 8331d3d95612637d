// Stand-in for Forge's RenderGuiOverlayEvent: fired when the HUD is drawn, carrying its pose stack.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final PoseStack poseStack;

    public RenderGuiOverlayEvent(PoseStack poseStack) {
        this.poseStack = poseStack;
    }

    public PoseStack getPoseStack() {
        return poseStack;
    }

    public static class Post extends RenderGuiOverlayEvent {
        public Post(PoseStack poseStack) {
            super(poseStack);
        }
    }
}
