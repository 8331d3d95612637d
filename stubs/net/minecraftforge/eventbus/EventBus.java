// Stand-in for Forge's EventBus: the IEventBus implementation, listeners kept in registration order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    /** generic: the type argument a generic event must carry, or null for any. */
    private record Listener(Class<?> type, Type generic, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        for (Method m : owner.getDeclaredMethods()) {
            // Methods with more or fewer than one parameter are skipped silently here, while Forge
            // throws IllegalArgumentException for them.
            if (!m.isAnnotationPresent(SubscribeEvent.class) || m.getParameterCount() != 1
                    || Modifier.isStatic(m.getModifiers()) != statics)
                continue;
            m.setAccessible(true);
            Type generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p
                    && p.getActualTypeArguments()[0] instanceof Class<?> arg)
                generic = arg;
            Object receiver = statics ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], generic, e -> invoke(m, receiver, e)));
        }
    }

    private static void invoke(Method m, Object receiver, Event event) {
        try {
            m.invoke(receiver, event);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException r)
                throw r;
            if (cause instanceof Error err)
                throw err;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order here, while Forge orders them by priority first.
        for (Listener l : listeners) {
            if (l.type().isInstance(event) && (l.generic() == null
                    || event instanceof GenericEvent<?> g && l.generic().equals(g.getGenericType())))
                l.call().accept(event);
        }
        // Always false, because this stub has no cancellation, while Forge returns whether a
        // cancelable event was canceled.
        return false;
    }

    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> eventType, Consumer<T> consumer) {
        listeners.add(new Listener(eventType, null, e -> consumer.accept(eventType.cast(e))));
    }
}
