// Stand-in for Minecraft's Fluid: a fluid kind (the stand-in world holds none).
package net.minecraft.world.level.material;

public class Fluid {
}
