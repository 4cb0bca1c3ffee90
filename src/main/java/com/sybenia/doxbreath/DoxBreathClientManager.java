package com.sybenia.doxbreath;

import com.sybenia.doxbreath.client.DoxBreathKeys;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 클라이언트 틱 구동기.
 *
 * 숨 참기는 "참는 동안만 지속음"이 아니라 이벤트 사운드로 처리한다:
 *   · 비숨 → 숨 (시작) : BREATH_HOLD 1회
 *   · 숨 → 비숨 (끝)   : BREATH_OUT 1회 (3틱 이상 유지된 경우만)
 * 지속 straining 루프는 없다.
 *
 * 게이트: 숨 참기 키 + 정조준(TACZ 필요).
 */
@Mod.EventBusSubscriber(modid = DoxBreathMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DoxBreathClientManager {

    /** 에이밍 진행도 85% 이상이면 시작 가능 */
    private static final float AIM_ENTER = 0.85f;
    /** 이미 숨을 참는 중엔 35% 이상이면 유지 */
    private static final float AIM_EXIT = 0.35f;

    /** 숨 참기 시작 후 경과 틱 — 3틱(~0.15s) 미만 유지(깜빡임)면 OUT 미재생. */
    private static int heldTicks = 0;

    /** 모든 숨 사운드 볼륨 (uniform) */
    private static final float VOLUME = 0.8f;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent e) {
        // Only the END phase runs, so the state advances once per client tick.
        if (e.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer p = mc.f_91074_;
        // Without a player or level everything resets, so the next session starts with full breath
        // and no exhale plays.
        if (p == null || mc.f_91073_ == null) {
            DoxBreathState.reset();
            heldTicks = 0;
            return;
        }
        boolean wasHolding = DoxBreathState.holding();

        // 숨 참기 키를 누르고 정조준 중일 때만 참는다.
        boolean wantHold = holdKeyDown() && isAiming(p, wasHolding);
        // wasHolding must be read before this call, because comparing it with the new state gives
        // the start and end edges.
        DoxBreathState.tick(wantHold);
        boolean nowHolding = DoxBreathState.holding();

        // 이벤트 음: 비숨 → 숨 (시작)
        if (!wasHolding && nowHolding) {
            heldTicks = 0;
            play(DoxBreathSounds.BREATH_HOLD.get());
        } else if (wasHolding && !nowHolding) {
            // OUT은 숨 참기가 최소 3틱 이상 '지속'된 경우에만(짧은 깜빡임 제외).
            if (heldTicks >= 3) play(DoxBreathSounds.BREATH_OUT.get());
            heldTicks = 0;
        }
        // After N holding ticks heldTicks is N, so OUT needs at least 3. A forced release on
        // exhaustion also plays OUT.
        if (nowHolding) heldTicks++;
    }

    private static boolean holdKeyDown() {
        // Keyboard keys with a non-negative code are polled on the window directly. Other keys
        // fall back to the mapping state.
        var key = DoxBreathKeys.HOLD_BREATH.getKey();
        // 키보드 키면 창에서 직접 눌림 상태를 조회, 아니면 키 매핑 상태 사용
        if (key != null && key.m_84868_() == InputConstants.Type.KEYSYM
                && key.m_84873_() >= 0) {
            long window = Minecraft.m_91087_().m_91268_().m_85439_();
            return InputConstants.m_84830_(window, key.m_84873_());
        }
        return DoxBreathKeys.HOLD_BREATH.m_90857_();
    }

    private static boolean isAiming(LocalPlayer p, boolean alreadyHolding) {
        if (!DoxBreathTacz.LOADED) return false;
        return DoxBreathAim.isAiming(p, alreadyHolding, AIM_ENTER, AIM_EXIT);
    }

    /** 비지속(one-shot) SimpleSoundInstance 재생 — 고정 볼륨 */
    private static void play(SoundEvent sound) {
        // With no attenuation and a fixed volume, every breath sound is equally loud wherever the
        // player is.
        Minecraft.m_91087_().m_91106_().m_120367_(
                new SimpleSoundInstance(sound.m_11660_(), SoundSource.VOICE, VOLUME, 1.0f,
                        RandomSource.m_216327_(), false, 0,
                        SoundInstance.Attenuation.NONE, 0.0, 0.0, 0.0, true));
    }

    private DoxBreathClientManager() {}
}
