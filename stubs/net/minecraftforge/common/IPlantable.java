// Stand-in for Forge's IPlantable: marks blocks that are planted (crops, cane, wart).
package net.minecraftforge.common;

public interface IPlantable {
}
