package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

/** Stand-in for Minecraft's sound manager: prints each sound played. */
public class SoundManager {
    /**
     * Prints instead of playing.
     */
    public void m_120367_(SoundInstance sound) { System.out.println("sound " + sound); }
}
