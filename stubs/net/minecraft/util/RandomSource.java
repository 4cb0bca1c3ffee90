package net.minecraft.util;

/** Stand-in for Minecraft's random source: the mod only creates one for a sound. */
public interface RandomSource {
    static RandomSource m_216327_() { return new RandomSource() {}; }
}
