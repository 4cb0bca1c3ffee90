/*
 * Skips TaC:Z's first-person gun movement step on any frame where the breath fade has reached the
 * cutoff; below the cutoff the step runs normally.
 */
package com.sybenia.doxbreath.mixin.client;

import com.sybenia.doxbreath.DoxBreathState;
import com.tacz.guns.client.event.FirstPersonRenderGunEvent;
import com.tacz.guns.client.model.BedrockGunModel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels TaC:Z's first-person gun movements
 * (FirstPersonRenderGunEvent.applyGunMovements) while the breath fade is at or above the cutoff.
 */
@Mixin(value = FirstPersonRenderGunEvent.class, remap = false)
public class GunSwayBreathMixin
{
    /**
     * The check is inclusive, so a fade of 0.34 lets the movements run and a fade of 0.35 cancels
     * them.
     */
    private static final float CUTOFF = 0.35f;

    @Inject(method = "applyGunMovements", at = @At("HEAD"), cancellable = true, remap = false)
    private static void doxbreath$suppressSway(BedrockGunModel model, float tickTime, float partialTicks, CallbackInfo ci)
    {
        if (DoxBreathState.fade() >= CUTOFF)
        {
            // Cancelling at HEAD skips the whole method body.
            ci.cancel();
        }
    }
}
