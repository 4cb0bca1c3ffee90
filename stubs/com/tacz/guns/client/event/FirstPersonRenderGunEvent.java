package com.tacz.guns.client.event;

import com.tacz.guns.client.model.BedrockGunModel;

/** Stand-in for TaCZ's first-person gun rendering: the gun sway, applied when the gun is drawn. */
public class FirstPersonRenderGunEvent {
    private static void applyGunMovements(BedrockGunModel model, float tickTime, float partialTicks) {
        model.sway = 1.5f * (float) Math.sin((tickTime + partialTicks) * 0.3f);
    }
}
