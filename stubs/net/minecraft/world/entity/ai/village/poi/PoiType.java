// Stand-in for Minecraft's PoiType: a point-of-interest kind (the mod registers none).
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
}
