package com.sybenia.doxbreath;

import net.minecraft.util.Mth;

/**
 * 숨 참기 상태기계. 클라 틱 단위.
 * tick(wantHold): 참는 동안 breath 소모, 아닐 땐 회복.
 * 0에 도달하면 탈진 — 가득 찰 때까지 다시 참을 수 없다.
 */
public final class DoxBreathState {

    /**
     * Holding drains 1 per tick, so a full breath lasts 100 ticks.
     */
    public static final int MAX_TICKS = 100;
    /** 0에서 가득 찰 때까지 걸리는 회복 틱 수 */
    public static final int RECOVER_TICKS = 120;
    /** 숨 참기 시 반동 감소 배율 */
    public static final float RECOIL_REDUCTION = 0.55f;

    private static float breath = MAX_TICKS;
    private static boolean holding = false;
    private static boolean exhausted = false;

    private DoxBreathState() {}

    public static boolean holding() { return holding; }
    public static boolean exhausted() { return exhausted; }
    private static int exhaustSeq = 0;

    /** 탈진(0 도달) 전이마다 증가 — 탈진 시점 흔들림의 트리거. */
    public static int exhaustSeq() { return exhaustSeq; }


    /** 0~1 (HUD용) */
    public static float fraction() {
        return Mth.m_14036_(breath / MAX_TICKS, 0f, 1f);
    }

    /**
     * 숨 참기의 직접 강도. holding일 때만 살아있고,
     * 남은 숨이 10틱 미만이면 남은 양에 비례해 줄어든다. 0이면 숨 참기 효과 없음.
     */
    public static float strength() {
        if (!holding) return 0f;
        // Strength is full at 10 or more; for example, breath 5 gives 0.5.
        return Mth.m_14036_(breath / 10f, 0f, 1f);
    }

    /** 클라 틱에서 호출. wantHold = 참고 싶은 의도(키 + 정조준). */
    public static void tick(boolean wantHold) {
        // Once exhausted, holding stays refused until breath refills to MAX_TICKS.
        boolean canHold = wantHold && !exhausted && breath > 0f;
        holding = canHold;
        if (canHold) {
            breath -= 1f;
            if (breath <= 0f) {
                breath = 0f;
                holding = false;   // 강제 해제
                exhausted = true;
                exhaustSeq++;
            }
        } else {
            // This refills 100/120 ≈ 0.83 per tick, so going from empty to full takes 120 ticks.
            breath += (float) MAX_TICKS / RECOVER_TICKS;
            if (breath >= MAX_TICKS) { breath = MAX_TICKS; exhausted = false; }
        }
    }

    // strength()를 비대칭 1-pole 필터로 부드럽게 만든 값.
    //   상승 τ≈0.07s, 하강 τ≈0.10s.
    private static float fade = 0f;
    private static long fadeLastNs = 0L;

    private static final double FADE_IN_TAU_NS = 70_000_000.0;
    private static final double FADE_OUT_TAU_NS = 100_000_000.0;

    public static float fade() {
        long now = System.nanoTime();
        // The first call after a reset sees dt 0 and leaves fade unchanged.
        if (fadeLastNs == 0L) fadeLastNs = now;
        long dt = now - fadeLastNs;
        fadeLastNs = now;
        if (dt < 0L) dt = 0L;
        if (dt > 200_000_000L) dt = 200_000_000L;   // 일시정지 등 긴 프레임의 계단 방지
        float target = strength();
        double tau = target > fade ? FADE_IN_TAU_NS : FADE_OUT_TAU_NS;
        // For a 50 ms frame rising with tau 70 ms, k = 1 - e^(-0.71) ≈ 0.51.
        float k = (float) (1.0 - Math.exp(-dt / tau));
        fade += (target - fade) * k;
        // Snapping the ends lets fade reach exactly 0 and 1.
        if (fade < 0.0001f) fade = 0f; else if (fade > 0.9999f) fade = 1f;
        return fade;
    }

    /** 플레이어/월드가 없을 때 상태 초기화 */
    public static void reset() {
        fade = 0f;
        fadeLastNs = 0L;
        breath = MAX_TICKS;
        holding = false;
        exhausted = false;
    }
}
