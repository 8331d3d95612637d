// Stand-in for Minecraft's ItemTransforms: only the transform types for held items.
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
    /**
     * Only two of Minecraft's types, so the ordinals differ from it.
     */
    public enum TransformType { THIRD_PERSON_LEFT_HAND, THIRD_PERSON_RIGHT_HAND }
}
