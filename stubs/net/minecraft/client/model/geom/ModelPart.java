// Stand-in for Minecraft's ModelPart: a posed part with boxes and named children; rendering sends each box corner as a vertex.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    /** Boxes as {x, y, z, width, height, depth} in model pixels. */
    public final List<float[]> cubes;
    public final Map<String, ModelPart> children;

    public ModelPart(List<float[]> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart m_171324_(String name) {
        ModelPart child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    /**
     * There is no visible check here, and light and overlay are ignored. Each box sends its 8
     * corners instead of Minecraft's four vertices per face with texture coordinates and normals.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int light, int overlay, float r, float g, float b, float a) {
        poseStack.m_85836_();
        poseStack.m_85837_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        poseStack.m_85845_(Vector3f.f_122227_.m_122270_(f_104205_));
        poseStack.m_85845_(Vector3f.f_122225_.m_122270_(f_104204_));
        poseStack.m_85845_(Vector3f.f_122223_.m_122270_(f_104203_));
        Matrix4f pose = poseStack.m_85850_().m_85861_();
        for (float[] c : cubes) {
            for (int corner = 0; corner < 8; corner++) {
                float x = c[0] + ((corner & 1) == 0 ? 0 : c[3]);
                float y = c[1] + ((corner & 2) == 0 ? 0 : c[4]);
                float z = c[2] + ((corner & 4) == 0 ? 0 : c[5]);
                buffer.vertex(pose, x / 16f, y / 16f, z / 16f).color(r, g, b, a).endVertex();
            }
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, buffer, light, overlay, r, g, b, a);
        }
        poseStack.m_85849_();
    }
}
