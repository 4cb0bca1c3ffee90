/*
 * Creates one client keybinding for holding breath and registers it on the mod event bus during
 * key-mapping registration, so the game tracks the key and lets players rebind it.
 */
package com.sybenia.doxbreath.client;

import com.sybenia.doxbreath.DoxBreathMod;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Registers the client-only hold-breath keybind (default: Left Control).
 */
@Mod.EventBusSubscriber(modid = DoxBreathMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class DoxBreathKeys
{
    /**
     * Translation keys name the binding and its category; the default is given as a physical key
     * code rather than a character.
     */
    public static final KeyMapping HOLD_BREATH = new KeyMapping(
            "key.doxbreath.hold_breath",
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_LEFT_CONTROL,
            "key.categories.doxbreath");

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event)
    {
        event.register(HOLD_BREATH);
    }

    private DoxBreathKeys() {}
}
