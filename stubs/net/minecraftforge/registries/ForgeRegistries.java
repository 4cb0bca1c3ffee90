package net.minecraftforge.registries;

import net.minecraft.sounds.SoundEvent;

/** Stand-in for Forge's registries: the sound event registry prints each entry registered. */
public class ForgeRegistries {
    /**
     * Only prints; stores nothing.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = (key, value) -> System.out.println("registered sound_event " + key);
}
