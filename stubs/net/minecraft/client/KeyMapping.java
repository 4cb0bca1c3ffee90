package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** Stand-in for Minecraft's key mapping: its name, category and key. */
public class KeyMapping {
    private final String name, category;
    private final InputConstants.Key key;
    private boolean isDown;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.key = new InputConstants.Key(type, keyCode);
        this.category = category;
    }

    /**
     * Never set here, so always false; Minecraft's follows key presses.
     */
    public boolean m_90857_() { return isDown; }
    public InputConstants.Key getKey() { return key; }

    @Override
    public String toString() { return name + " " + key.m_84868_() + " " + key.m_84873_() + " " + category; }
}
