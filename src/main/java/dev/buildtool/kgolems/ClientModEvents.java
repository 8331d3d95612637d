/*
 * Registers the client-side renderers, model layer and menu screens on the mod event bus. The two
 * FMLClientSetupEvent handlers run at client setup, while entity renderers and layer definitions
 * come through their own events. The golem renderer bakes the layer that registerLayers supplies,
 * so both must use the same GolemModel.LAYER_LOCATION.
 */
package dev.buildtool.kgolems;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientModEvents {

    @SubscribeEvent
    public static void registerBlockEntityRenderers(FMLClientSetupEvent clientSetupEvent) {
        BlockEntityRenderers.m_173590_(KGolems.PYLON_BLOCK_TYPE.get(), context ->
                new PylonRenderer());
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The golem model is baked from the context under GolemModel.LAYER_LOCATION. The two
        // strings and 0.3f go to GolemRenderer unchanged.
        event.registerEntityRenderer(KGolems.GOLEM.get(), context -> new GolemRenderer(context,
                new GolemModel<>(context.m_174023_(GolemModel.LAYER_LOCATION)), "k_golems", "golem", 0.3f));
    }

    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions layersEvent) {
        layersEvent.registerLayerDefinition(GolemModel.LAYER_LOCATION, GolemModel::createBodyLayer);
    }

    @SubscribeEvent
    public static void registerScreens(FMLClientSetupEvent clientSetupEvent) {
        // Each registration ties a menu type to the factory that builds its screen when that menu
        // is opened. ItemFilterScreen is given true as its fourth argument.
        MenuScreens.m_96206_(KGolems.ITEM_FILTER_MENU.get(),
                (menu, inventory, title) -> new ItemFilterScreen(menu, inventory, title, true));
        MenuScreens.m_96206_(KGolems.REGENERATION_PAD_CONTAINER.get(),
                (menu, inventory, title) -> new RegenerationPadScreen(menu, inventory, title));
        MenuScreens.m_96206_(KGolems.PYLON_MENU.get(),
                (menu, inventory, title) -> new PylonScreen(menu, inventory, title));
    }

}
