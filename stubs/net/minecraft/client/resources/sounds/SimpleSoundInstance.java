package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** Stand-in for Minecraft's simple sound instance: prints as location, source, volume, attenuation. */
public class SimpleSoundInstance implements SoundInstance {
    private final String text;

    /**
     * Pitch, delay, looping and position are dropped; Minecraft's instance keeps them.
     */
    public SimpleSoundInstance(ResourceLocation location, SoundSource source, float volume, float pitch, RandomSource random,
            boolean looping, int delay, SoundInstance.Attenuation attenuation, double x, double y, double z, boolean relative) {
        this.text = location + " " + source + " volume=" + volume + " " + attenuation;
    }

    @Override
    public String toString() { return text; }
}
