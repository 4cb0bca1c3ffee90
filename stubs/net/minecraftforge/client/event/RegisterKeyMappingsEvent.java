package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's key mapping registration event: prints each mapping registered. */
public class RegisterKeyMappingsEvent extends Event {
    /**
     * Only prints, registering nothing, unlike Forge.
     */
    public void register(KeyMapping key) { System.out.println("registered key mapping " + key); }
}
