package net.minecraft.util;

/** Stand-in for Minecraft's math helpers. */
public class Mth {
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); }
}
