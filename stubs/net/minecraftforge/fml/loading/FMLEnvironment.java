// Stand-in for Forge's FMLEnvironment: the side this game runs as (an integrated client).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Fixed here, while Forge sets it at launch.
     */
    public static final Dist dist = Dist.CLIENT;
}
