// Stand-in for Minecraft's RenderStateShard: a piece of render state (nothing is rendered, so none is kept).
package net.minecraft.client.renderer;

import java.util.function.Supplier;

public abstract class RenderStateShard {
    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setup, Runnable clear) {
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
        }
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<ShaderInstance> shader) {
        }
    }
}
