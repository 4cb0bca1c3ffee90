package com.raiiiden.taczadditions.client;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Stand-in for TaCZ Additions' scope sway: rolls the camera as far as the player aims. */
@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "taczadditions")
public class ScopeSwayHandler {
    @SubscribeEvent
    static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        float aim = IClientPlayerGunOperator.fromLocalPlayer(player).getClientAimingProgress(1.0f);
        event.setRoll(event.getRoll() + aim * 0.6f * (float) Math.sin(System.nanoTime() / 4.0e8));
    }
}
