// Stand-in for Minecraft's RenderStateShard: a named piece of render state with setup and clear actions.
package net.minecraft.client.renderer;

import java.util.function.Supplier;

public abstract class RenderStateShard {
    public final String name;
    private final Runnable setup;
    private final Runnable clear;

    protected RenderStateShard(String name, Runnable setup, Runnable clear) {
        this.name = name;
        this.setup = setup;
        this.clear = clear;
    }

    public void setupRenderState() {
        setup.run();
    }

    public void clearRenderState() {
        clear.run();
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setup, Runnable clear) {
            super(name, setup, clear);
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public final boolean writeColor, writeDepth;

        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
            super("write_mask_state", () -> { }, () -> { });
            this.writeColor = writeColor;
            this.writeDepth = writeDepth;
        }
    }

    public static class ShaderStateShard extends RenderStateShard {
        public final Supplier<ShaderInstance> shader;

        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> { }, () -> { });
            this.shader = shader;
        }
    }
}
