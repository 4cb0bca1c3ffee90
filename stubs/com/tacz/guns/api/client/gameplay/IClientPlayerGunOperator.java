package com.tacz.guns.api.client.gameplay;

import net.minecraft.client.player.LocalPlayer;

/** Stand-in for TaCZ's client gun operator, which the local player implements. */
public interface IClientPlayerGunOperator {
    static IClientPlayerGunOperator fromLocalPlayer(LocalPlayer player) { return (IClientPlayerGunOperator) player; }

    float getClientAimingProgress(float partialTicks);
}
