// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the jobs use, registered as minecraft:<name>.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Material;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Every block shares one material and only its hardness is set. Oak log, hay, bamboo and seagrass
 * are plain blocks with no state properties, unlike Minecraft's own classes for them.
 */
public final class Blocks {
    public static final Block AIR = register("air", new Block(strength(0)));
    public static final Block STONE = register("stone", new Block(strength(1.5f)));
    public static final Block DIRT = register("dirt", new Block(strength(0.5f)));
    public static final Block OAK_LOG = register("oak_log", new Block(strength(2)));
    public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", new Block(strength(2)));
    public static final Block WHEAT = register("wheat", new CropBlock(strength(0)));
    public static final Block SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(strength(0)));
    public static final Block CACTUS = register("cactus", new CactusBlock(strength(0.4f)));
    public static final Block NETHER_WART = register("nether_wart", new NetherWartBlock(strength(0)));
    public static final Block MELON = register("melon", new StemGrownBlock(strength(1)) {});
    public static final Block f_50571_ = register("bamboo", new Block(strength(1))); // BAMBOO
    public static final Block f_50037_ = register("seagrass", new Block(strength(0))); // SEAGRASS
    public static final Block HAY_BLOCK = register("hay_block", new Block(strength(0.5f)));
    public static final Block CHEST = register("chest", new ChestBlock(strength(2.5f)));
    public static final Block DISPENSER = register("dispenser", new DispenserBlock(strength(3.5f)));

    private static Properties strength(float hardness) {
        return Properties.m_60939_(Material.f_76278_).m_60978_(hardness);
    }

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
        return block;
    }
}
