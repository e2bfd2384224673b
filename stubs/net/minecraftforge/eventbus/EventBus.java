package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Stand-in for Forge's event bus: calls the listeners of an event's type by priority. */
public class EventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        add(new Listener(EventPriority.NORMAL, type, event -> listener.accept(type.cast(event))));
    }

    /** Registers the static methods of a class that are annotated with SubscribeEvent. */
    public void register(Class<?> subscriber) {
        for (Method method : subscriber.getMethods()) {
            SubscribeEvent subscription = method.getAnnotation(SubscribeEvent.class);
            if (subscription != null && Modifier.isStatic(method.getModifiers())) {
                add(new Listener(subscription.priority(), method.getParameterTypes()[0], event -> invoke(method, event)));
            }
        }
    }

    private void add(Listener listener) { listeners.add(listener); listeners.sort(Comparator.comparing(Listener::priority)); }

    private static void invoke(Method method, Event event) {
        try {
            method.invoke(null, event);
        } catch (ReflectiveOperationException failure) {
            throw new IllegalStateException(failure);
        }
    }

    /**
     * Returns nothing and knows no canceling, where Forge's post reports whether the event was
     * canceled.
     */
    public void post(Event event) {
        for (Listener listener : listeners) { if (listener.type.isInstance(event)) listener.call.accept(event); }
    }
}
