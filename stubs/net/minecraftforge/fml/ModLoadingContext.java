// Stand-in for Forge's ModLoadingContext: where the loading mod registers its configs (their values hold
// their defaults where the mod keeps them, so nothing else is kept).
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    /**
     * Ignored here, unlike Forge, which loads the config file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
    }
}
