// Stand-in for Minecraft's RenderType: a render type made from a composite state, or an entity type drawn with a texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    /** The texture an entity type draws with; null for a type made from a composite state. */
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) {
        this.texture = texture;
    }

    public static CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
                                                boolean crumbling, boolean sort, CompositeState state) {
        return new CompositeRenderType(null);
    }

    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        // A new type on every call, unlike Minecraft, which caches one per texture.
        return new CompositeRenderType(texture);
    }

    public static final class CompositeRenderType extends RenderType {
        private CompositeRenderType(ResourceLocation texture) {
            super(texture);
        }
    }

    public static final class CompositeState {
        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static class CompositeStateBuilder {
            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                return this;
            }

            public CompositeStateBuilder m_110687_(WriteMaskStateShard writeMask) {
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                return this;
            }

            public CompositeState m_110691_(boolean outline) {
                return new CompositeState();
            }
        }
    }
}
