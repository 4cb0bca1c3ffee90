package com.sybenia.doxbreath.mixin.client;

import com.sybenia.doxbreath.DoxBreathState;

import net.minecraftforge.client.event.ViewportEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Cancels TaC:Z Additions' scope-sway camera listener while the breath fade is at or above
 * the cutoff. {@link Pseudo} + {@code require=0} because Additions may not be installed.
 */
@Pseudo
@Mixin(targets = "com.raiiiden.taczadditions.client.ScopeSwayHandler", remap = false)
public class AdditionsScopeSwayBreathMixin
{
    /**
     * Same cutoff as GunSwayBreathMixin, so both sway sources stop at the same fade level. Change
     * them together.
     */
    private static final float CUTOFF = 0.35f;

    /**
     * require = 0 lets loading continue without error when this method is absent.
     */
    @Inject(method = "onComputeCameraAngles", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private static void doxbreath$suppressScopeSway(ViewportEvent.ComputeCameraAngles event, CallbackInfo ci)
    {
        // All or nothing: below the cutoff the listener runs unchanged, and above it the listener
        // is skipped entirely rather than scaled.
        if (DoxBreathState.fade() >= CUTOFF)
        {
            ci.cancel();
        }
    }
}
