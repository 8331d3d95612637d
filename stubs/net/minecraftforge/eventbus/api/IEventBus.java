// Stand-in for Forge's IEventBus: registers listeners and posts events to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    /** Delivers the event to every listener of a matching type; returns whether it was canceled. */
    boolean post(Event event);

    <E extends Event> void addListener(Class<E> type, Consumer<E> listener);
}
