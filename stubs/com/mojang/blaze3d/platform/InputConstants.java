package com.mojang.blaze3d.platform;

import net.minecraft.client.Minecraft;

/** Stand-in for Minecraft's input constants; a key is down when the client's window holds it. */
public class InputConstants {
    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public static final class Key {
        private final Type type;
        private final int value;

        public Key(Type type, int value) { this.type = type; this.value = value; }

        public Type m_84868_() { return type; }
        public int m_84873_() { return value; }
    }

    /**
     * Reads Window.keysDown, where Minecraft asks GLFW for the key.
     */
    public static boolean m_84830_(long window, int key) {
        Window w = Minecraft.m_91087_().m_91268_();
        return w.m_85439_() == window && w.keysDown.contains(key);
    }
}
