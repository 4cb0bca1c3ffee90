package com.tacz.guns.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Stand-in for TaCZ's camera listener: each shot kicks the player's view up and to the right. */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "tacz")
public class CameraSetupEvent {
    private static final float PITCH_KICK = 2.0f, YAW_KICK = 0.5f;

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        applyCameraRecoil(event);
    }

    private static void applyCameraRecoil(ViewportEvent.ComputeCameraAngles event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null || player.shotsFired == 0) return;
        player.m_146926_(player.m_146909_() - PITCH_KICK * player.shotsFired);
        player.m_146922_(player.m_146908_() + YAW_KICK * player.shotsFired);
        player.shotsFired = 0;
    }
}
