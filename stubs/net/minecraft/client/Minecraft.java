package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

/** Stand-in for Minecraft's client: one instance, with its window, sound manager, level and player. */
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    private final Window window = new Window();
    private final SoundManager soundManager = new SoundManager();

    /**
     * Takes no arguments, unlike Minecraft's constructor, which needs the game configuration.
     */
    public Minecraft() { instance = this; }

    public static Minecraft m_91087_() { return instance; }
    public Window m_91268_() { return window; }
    public SoundManager m_91106_() { return soundManager; }
}
