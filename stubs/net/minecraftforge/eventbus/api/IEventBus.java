package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Stand-in for Forge's event bus interface; net.minecraftforge.eventbus.EventBus implements it. */
public interface IEventBus {
    <T extends Event> void addListener(Consumer<T> listener);
    void register(Object target);
    boolean post(Event event);
}
