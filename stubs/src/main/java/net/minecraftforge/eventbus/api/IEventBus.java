// Stand-in (stubs/): plain replacement for Forge's event bus interface, not the real Forge.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /**
     * A Class registers its static @SubscribeEvent methods; any other object its non-static ones.
     * Each such method takes exactly one parameter, a subtype of Event.
     */
    void register(Object target);

    /** Calls, in registration order, every listener whose event type accepts the event. Returns false. */
    boolean post(Event event);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
}
