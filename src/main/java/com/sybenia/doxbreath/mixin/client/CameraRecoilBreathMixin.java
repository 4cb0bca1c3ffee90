/*
 * Limits the camera kick that TaC:Z's recoil step gives the local player. The HEAD hook stores
 * both rotation values and raises a flag; the RETURN hook of the same call clears the flag and
 * blends each value between the stored one and the recoiled one.
 */
package com.sybenia.doxbreath.mixin.client;

import com.sybenia.doxbreath.DoxBreathState;
import com.tacz.guns.client.event.CameraSetupEvent;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.ViewportEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Brackets TaC:Z's {@code applyCameraRecoil}: the player's absolute pitch/yaw are captured
 * before it runs, and afterwards the change it made is scaled by "keep", which shrinks as the
 * breath fade grows.
 */
@Mixin(value = CameraSetupEvent.class, remap = false)
public class CameraRecoilBreathMixin
{
    private static float doxbreath$prevXRot;
    private static float doxbreath$prevYRot;
    /**
     * Set only when a snapshot was taken, so the RETURN hook never blends against stale values.
     */
    private static boolean doxbreath$active;

    @Inject(method = "applyCameraRecoil", at = @At("HEAD"), remap = false)
    private static void doxbreath$captureBefore(ViewportEvent.ComputeCameraAngles event, CallbackInfo ci)
    {
        doxbreath$active = false;
        // With no fade, the recoil is left untouched and no snapshot is taken.
        if (DoxBreathState.fade() <= 0.0f) return;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;
        doxbreath$prevXRot = player.m_146909_();
        doxbreath$prevYRot = player.m_146908_();
        doxbreath$active = true;
    }

    @Inject(method = "applyCameraRecoil", at = @At("RETURN"), remap = false)
    private static void doxbreath$reduceAfter(ViewportEvent.ComputeCameraAngles event, CallbackInfo ci)
    {
        // Cleared first so that each snapshot is used at most once.
        if (!doxbreath$active) return;
        doxbreath$active = false;
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // Fade is read again here. For example, a keep of 0.25 turns a change from 10 to 14 into
        // 10 + 4 × 0.25 = 11.
        float keep = 1.0f - DoxBreathState.RECOIL_REDUCTION * DoxBreathState.fade();
        player.m_146926_(doxbreath$prevXRot + (player.m_146909_() - doxbreath$prevXRot) * keep);
        player.m_146922_(doxbreath$prevYRot + (player.m_146908_() - doxbreath$prevYRot) * keep);
    }
}
