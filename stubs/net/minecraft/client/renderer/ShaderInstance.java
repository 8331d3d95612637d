// Stand-in for Minecraft's ShaderInstance: only a type here, no shaders are run.
package net.minecraft.client.renderer;

public class ShaderInstance {
}
