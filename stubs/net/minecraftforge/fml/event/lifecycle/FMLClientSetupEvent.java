// Stand-in for Forge's FMLClientSetupEvent: posted on the mod bus once registration is done, client side.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
}
