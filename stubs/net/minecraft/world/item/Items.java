// Stand-in for Minecraft's Items: the vanilla items the mod and the jobs use, registered as "minecraft:<name>".
package net.minecraft.world.item;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each item is registered under minecraft:<name> when the class loads. Unlike Minecraft, the
 * pumpkin, melon and beetroot seeds, the two fungi, the dandelion and white wool are plain items
 * with no block, so using them places nothing. The food items carry only a nutrition value and a
 * meat flag, so the golden apples give none of the effects Minecraft gives them when eaten.
 */
public final class Items {
    public static final Item AIR = item("air");

    public static final Item f_42424_ = tool("wooden_hoe", Tiers.WOOD, HoeItem::new);
    public static final Item f_42434_ = tool("golden_hoe", Tiers.GOLD, HoeItem::new);
    public static final Item f_42429_ = tool("stone_hoe", Tiers.STONE, HoeItem::new);
    public static final Item f_42387_ = tool("iron_hoe", Tiers.IRON, HoeItem::new);
    public static final Item f_42392_ = tool("diamond_hoe", Tiers.DIAMOND, HoeItem::new);
    public static final Item f_42397_ = tool("netherite_hoe", Tiers.NETHERITE, HoeItem::new);
    public static final Item f_42421_ = tool("wooden_shovel", Tiers.WOOD, ShovelItem::new);
    public static final Item f_42431_ = tool("golden_shovel", Tiers.GOLD, ShovelItem::new);
    public static final Item f_42426_ = tool("stone_shovel", Tiers.STONE, ShovelItem::new);
    public static final Item f_42384_ = tool("iron_shovel", Tiers.IRON, ShovelItem::new);
    public static final Item f_42389_ = tool("diamond_shovel", Tiers.DIAMOND, ShovelItem::new);
    public static final Item f_42394_ = tool("netherite_shovel", Tiers.NETHERITE, ShovelItem::new);
    public static final Item f_42432_ = tool("golden_pickaxe", Tiers.GOLD, PickaxeItem::new);
    public static final Item f_42422_ = tool("wooden_pickaxe", Tiers.WOOD, PickaxeItem::new);
    public static final Item f_42427_ = tool("stone_pickaxe", Tiers.STONE, PickaxeItem::new);
    public static final Item f_42385_ = tool("iron_pickaxe", Tiers.IRON, PickaxeItem::new);
    public static final Item f_42390_ = tool("diamond_pickaxe", Tiers.DIAMOND, PickaxeItem::new);
    public static final Item f_42395_ = tool("netherite_pickaxe", Tiers.NETHERITE, PickaxeItem::new);
    public static final Item f_42433_ = tool("golden_axe", Tiers.GOLD, AxeItem::new);
    public static final Item f_42423_ = tool("wooden_axe", Tiers.WOOD, AxeItem::new);
    public static final Item f_42428_ = tool("stone_axe", Tiers.STONE, AxeItem::new);
    public static final Item f_42386_ = tool("iron_axe", Tiers.IRON, AxeItem::new);
    public static final Item f_42391_ = tool("diamond_axe", Tiers.DIAMOND, AxeItem::new);
    public static final Item f_42396_ = tool("netherite_axe", Tiers.NETHERITE, AxeItem::new);
    public static final Item f_42574_ = register("shears", new ShearsItem(new Item.Properties()));

    public static final Item f_42405_ = item("wheat");
    public static final Item f_42501_ = item("sugar");
    public static final Item f_42129_ = block("hay_block", Blocks.HAY_BLOCK);
    public static final Item f_42410_ = food("apple", 4, false);
    public static final Item f_42677_ = food("golden_carrot", 6, false);
    public static final Item f_42436_ = food("golden_apple", 4, false);
    public static final Item f_42437_ = food("enchanted_golden_apple", 4, false);
    public static final Item f_41982_ = block("cactus", Blocks.CACTUS);
    public static final Item f_42526_ = food("cod", 2, false);
    public static final Item f_42527_ = food("salmon", 2, false);
    public static final Item f_42404_ = block("wheat_seeds", Blocks.WHEAT);
    public static final Item f_42577_ = item("pumpkin_seeds");
    public static final Item f_42578_ = item("melon_seeds");
    public static final Item f_42733_ = item("beetroot_seeds");
    public static final Item f_42518_ = item("slime_ball");
    public static final Item f_41954_ = item("crimson_fungus");
    public static final Item f_42619_ = food("carrot", 3, false);
    public static final Item f_42620_ = food("potato", 1, false);
    public static final Item f_42732_ = food("beetroot", 1, false);
    public static final Item f_41939_ = item("dandelion");
    public static final Item f_41955_ = item("warped_fungus");

    public static final Item f_42588_ = block("nether_wart", Blocks.NETHER_WART);
    public static final Item f_42589_ = register("potion", new PotionItem(new Item.Properties()));

    public static final Item STONE = block("stone", Blocks.STONE);
    public static final Item DIRT = block("dirt", Blocks.DIRT);
    public static final Item OAK_LOG = block("oak_log", Blocks.OAK_LOG);
    public static final Item SUGAR_CANE = block("sugar_cane", Blocks.SUGAR_CANE);
    public static final Item BAMBOO = block("bamboo", Blocks.f_50571_);
    public static final Item SEAGRASS = block("seagrass", Blocks.f_50037_);
    public static final Item WHITE_WOOL = item("white_wool");

    private static <T extends Item> T register(String name, T item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
        return item;
    }

    private static Item item(String name) {
        return register(name, new Item(new Item.Properties()));
    }

    private static Item food(String name, int nutrition, boolean meat) {
        return register(name, new Item(new Item.Properties().food(new FoodProperties(nutrition, meat))));
    }

    private static Item block(String name, Block block) {
        return register(name, new BlockItem(block, new Item.Properties()));
    }

    private static Item tool(String name, Tiers tier, BiFunction<Tiers, Item.Properties, Item> maker) {
        return register(name, maker.apply(tier, new Item.Properties()));
    }
}
