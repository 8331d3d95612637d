// Stand-in for Minecraft's RenderType: a named render type made from a composite state, or an entity type drawn with a texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

import java.util.ArrayList;
import java.util.List;

public abstract class RenderType extends RenderStateShard {
    /** The texture drawn with, null for a type made from a composite state. */
    public ResourceLocation texture;

    protected RenderType(String name, Runnable setup, Runnable clear) {
        super(name, setup, clear);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        RenderType type = m_173215_("entity_cutout_no_cull", null, VertexFormat.Mode.QUADS, 256, true, false,
                CompositeState.m_110628_().m_110691_(true));
        type.texture = texture;
        return type;
    }

    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                                boolean crumbling, boolean sort, CompositeState state) {
        return new CompositeRenderType(name, state);
    }

    public static final class CompositeRenderType extends RenderType {
        public final CompositeState state;

        CompositeRenderType(String name, CompositeState state) {
            super(name, () -> state.shards.forEach(RenderStateShard::setupRenderState),
                    () -> state.shards.forEach(RenderStateShard::clearRenderState));
            this.state = state;
        }
    }

    public static final class CompositeState {
        public final List<RenderStateShard> shards;
        public final boolean outline;

        private CompositeState(List<RenderStateShard> shards, boolean outline) {
            this.shards = shards;
            this.outline = outline;
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            private final List<RenderStateShard> shards = new ArrayList<>();

            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                shards.add(transparency);
                return this;
            }

            public CompositeStateBuilder m_110687_(WriteMaskStateShard writeMask) {
                shards.add(writeMask);
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                shards.add(shader);
                return this;
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(List.copyOf(shards), outline);
            }
        }
    }
}
