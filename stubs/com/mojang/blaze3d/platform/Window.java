package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's window: its handle and the keys held down on it. */
public class Window {
    public final Set<Integer> keysDown = new HashSet<>();

    /**
     * A made-up handle, not a GLFW window.
     */
    public long m_85439_() { return System.identityHashCode(this); }
}
