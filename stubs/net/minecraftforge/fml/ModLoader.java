// Stand-in for Forge's mod loading: the host loader that sets up and constructs the mod, as the game does at start.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class ModLoader {
    private static boolean loaded;

    /** Loads the mod once per JVM; later calls do nothing. */
    public static synchronized void load(Class<?> modClass) {
        if (loaded)
            return;
        loaded = true;
        try {
            ClassLoader loader = modClass.getClassLoader();
            Class.forName(Items.class.getName(), true, loader);
            Class.forName(Blocks.class.getName(), true, loader);
            Language.load(modClass.getAnnotation(Mod.class).value());
            IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
            // Subscriber classes are registered before the mod is constructed here, while FML
            // constructs the mod first.
            for (String name : classNames(modClass)) {
                Class<?> c = Class.forName(name, false, loader);
                Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(FMLEnvironment.dist))
                    (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
            modClass.getDeclaredConstructor().newInstance();
            // Only these six registries get a RegisterEvent here, while Forge posts one for every
            // registry.
            for (var registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES,
                    ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.POI_TYPES))
                modBus.post(new RegisterEvent(registry));
            // Forge also posts FMLCommonSetupEvent, and this stub never does.
            modBus.post(new EntityAttributeCreationEvent());
            // These client events are posted even when the dist is a dedicated server, while Forge
            // fires them only on the client.
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load " + modClass.getName(), e);
        }
    }

    /** The classes in the mod class's package and below, from its classpath folder or jar. */
    private static List<String> classNames(Class<?> modClass) throws IOException, URISyntaxException {
        String prefix = modClass.getPackageName().replace('.', '/') + "/";
        Path source = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> entries = new ArrayList<>();
        if (Files.isDirectory(source)) {
            try (Stream<Path> files = Files.walk(source.resolve(prefix))) {
                files.forEach(p -> entries.add(source.relativize(p).toString().replace('\\', '/')));
            }
        } else {
            try (JarFile jar = new JarFile(source.toFile())) {
                jar.stream().forEach(e -> entries.add(e.getName()));
            }
        }
        return entries.stream()
                .filter(n -> n.startsWith(prefix) && n.endsWith(".class") && !n.endsWith("-info.class"))
                .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
                .toList();
    }
}
