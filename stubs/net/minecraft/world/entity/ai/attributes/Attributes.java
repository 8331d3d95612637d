// Stand-in for Minecraft's Attributes: the attributes the mod reads.
package net.minecraft.world.entity.ai.attributes;

public final class Attributes {
    public static final Attribute f_22276_ = new Attribute(20); // MAX_HEALTH
    public static final Attribute f_22277_ = new Attribute(32); // FOLLOW_RANGE
}
