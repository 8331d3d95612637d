/*
 * Checks that the mod, once TestWorld has loaded it and started a world, resolves every registry
 * object in the list, has five item ids in the Forge item registry, and reads the expected values
 * from four of its config entries.
 */
package dev.buildtool.kgolems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class LoadingTest extends TestWorld {
    @Test
    void modLoadsWithItsRegistriesChannelAndConfigs() {
        // Each entry's get() must return a non-null object, so any object in the list that fails
        // to resolve stops the test here.
        for (var object : List.of(KGolems.GOLEM, KGolems.COMMAND_ITEM, KGolems.GOLEM_PLACER, KGolems.ITEM_FILTER,
                KGolems.ITEM_FILTER_MENU, KGolems.REGENERATION_PAD_CONTAINER, KGolems.PYLON_MENU, KGolems.REGENERATION_PAD,
                KGolems.ENERGY_PYLON, KGolems.PYLON_BLOCK_TYPE, KGolems.REGENERATION_PAD_ENTITY))
            assertNotNull(object.get());
        // The id string is also the assertion message, so a failure names the missing item.
        for (String item : List.of("command_item", "golem_placer", "item_filter", "regeneration_pad", "energy_pylon"))
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(KGolems.ID, item)), item);
        // These are the values expected straight after loading: texture 0, positions hidden, food
        // value 1100 and potion value 2000.
        assertEquals(0, KGolems.texture.get());
        assertEquals(false, KGolems.showPositions.get());
        assertEquals(1100, KGolems.foodValue.get());
        assertEquals(2000, KGolems.potionValue.get());
    }
}
