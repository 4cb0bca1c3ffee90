package com.sybenia.doxbreath.mixin.client;

import com.sybenia.doxbreath.DoxBreathState;
import com.tacz.guns.api.client.animation.ObjectAnimation;
import com.tacz.guns.api.client.animation.ObjectAnimationRunner;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * While the breath fade is active, an "idle" animation no longer advances; instead its
 * progress is pulled back toward the timeline start. The pull per update scales with the
 * elapsed nanoseconds and with the breath fade, and the normal update is cancelled.
 */
@Mixin(value = ObjectAnimationRunner.class, remap = false)
public abstract class IdleAnimationBreathMixin
{
    @Shadow(remap = false) public abstract ObjectAnimation getAnimation();
    @Shadow(remap = false) public abstract long getProgressNs();
    @Shadow(remap = false) public abstract void setProgressNs(long progressNs);

    // Time scale of the rewind: an update of this length at full fade rewinds to the start.
    private static final double REWIND_TAU_NS = 160_000_000.0D;

    @Inject(method = "updateProgress", at = @At("HEAD"), cancellable = true, remap = false)
    private void doxbreath$rewindIdleToRest(long deltaTimeNs, CallbackInfo ci)
    {
        float fade = DoxBreathState.fade();
        if (fade <= 0.0f) return;

        ObjectAnimation anim = this.getAnimation();
        // Only animations whose name contains "idle" are rewound. Unnamed animations and all
        // others update normally.
        if (anim == null || anim.name == null || !anim.name.contains("idle")) return;

        long progress = this.getProgressNs();
        if (progress > 0)
        {
            // Fraction of progress removed in this update, capped at 1. For example, a 40 ms delta
            // at fade 0.5 gives min(1, 0.25) * 0.5 = 0.125.
            double k = Math.min(1.0D, deltaTimeNs / REWIND_TAU_NS) * fade;
            // The clamp keeps progress from dropping below zero.
            setProgressNs(Math.max(0L, (long) (progress - progress * k)));
        }
        // Cancelled even when progress is already zero, so the idle animation stays at its start
        // while fade is above zero.
        ci.cancel();
    }
}
