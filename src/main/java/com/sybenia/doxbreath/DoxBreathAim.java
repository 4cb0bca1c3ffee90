package com.sybenia.doxbreath;

import com.tacz.guns.api.client.gameplay.IClientPlayerGunOperator;
import com.tacz.guns.api.item.IGun;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ItemStack;

/**
 * "정조준 중인지" 판단. 총이 아니거나 조회에 실패하면 false.
 *
 * 직전 상태로 비대칭(히스테리시스) 판정. 시작은 enter 이상에서,
 * 이미 참는 중이면 exit 이상이면 유지. 진행 중 깜빡임(시작/해제 반복)을 방지.
 */
final class DoxBreathAim {

    /**
     * Hysteresis: with enter 0.85 and exit 0.35, progress 0.5 cannot start a hold but keeps one
     * going.
     */
    static boolean isAiming(LocalPlayer p, boolean alreadyHolding, float enter, float exit) {
        ItemStack held = p.m_21205_();
        if (!(held.m_41720_() instanceof IGun)) return false;
        // Any Throwable from the lookup counts as not aiming.
        try {
            float progress = IClientPlayerGunOperator.fromLocalPlayer(p).getClientAimingProgress(1.0f);
            return progress >= (alreadyHolding ? exit : enter);
        } catch (Throwable ignored) {
            return false;
        }
    }

    private DoxBreathAim() {}
}
