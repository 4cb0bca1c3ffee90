package net.minecraft.client.resources.sounds;

/** Stand-in for Minecraft's sound instance. */
public interface SoundInstance {
    enum Attenuation { NONE, LINEAR }
}
