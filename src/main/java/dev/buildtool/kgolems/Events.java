/*
 * Attaches an item handler capability named k_golems:items to each ItemStack whose item is an
 * ItemFilter, giving each such stack its own ItemHandlerProvider; other stacks get nothing.
 */
package dev.buildtool.kgolems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Events {

    @SubscribeEvent
    public static void addCapabilities(AttachCapabilitiesEvent<ItemStack> attachCapabilitiesEvent){
        ItemStack stack = attachCapabilitiesEvent.getObject();
        if(stack.m_41720_() instanceof ItemFilter)
            attachCapabilitiesEvent.addCapability(new ResourceLocation("k_golems", "items"),
                    new ItemHandlerProvider());
    }

}
