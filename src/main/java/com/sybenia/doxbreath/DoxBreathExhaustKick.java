/*
 * Plays a short camera kick each time the player runs out of breath. Each camera-angle event
 * compares DoxBreathState.exhaustSeq with the last value it saw. A change starts a timed curve,
 * and the player's pitch and yaw follow it through three smoothstep stages. Only the change from
 * last frame's offset is added, so the kick's net rotation returns to zero. The start time, the
 * applied offsets and the last seen count are static state shared across events.
 */
package com.sybenia.doxbreath;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 탈진 시 시점이 팍 내려갔다가 살짝 올라온 뒤 천천히 복귀.
 * ViewportEvent.ComputeCameraAngles 에서 플레이어 회전에 오프셋을 가산한다 —
 * 다른 모션을 덮어쓰지 않고 직전 적용값과의 차이만 더한다.
 *
 * 곡선: 0 → DIP_PITCH_DEG(내림) → RISE_PITCH_DEG(오버슈트, 미세한 수평 출렁임) → 0.
 */
@Mod.EventBusSubscriber(modid = DoxBreathMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class DoxBreathExhaustKick {

    /** 피치(시점 내림) 도 */
    private static final float DIP_PITCH_DEG = 0.80f;
    /** 내림 뒤 올라오는 오버슈트(앵커 위) */
    private static final float RISE_PITCH_DEG = -0.60f;
    /** 원위치로 돌아오는 미세한 수평 출렁임(+는 우) */
    private static final float RISE_YAW_DEG = 0.50f;

    /**
     * Stage lengths are in seconds, so the whole kick lasts 0.18 + 0.22 + 0.40 = 0.80 s.
     */
    private static final float DIP_SEC = 0.18f;
    private static final float RISE_SEC = 0.22f;
    private static final float BACK_SEC = 0.40f;

    /**
     * A value of 0 means no kick is running, and the handler returns early.
     */
    private static long startNs = 0L;
    private static float appliedPitch = 0f, appliedYaw = 0f;
    /**
     * This starts at 0, the same as exhaustSeq's initial count, so nothing fires before the first
     * exhaustion.
     */
    private static int lastSeq = 0;

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        // With no player the running kick is dropped, but lastSeq is kept so an old count does not
        // trigger the kick again.
        if (p == null) {
            startNs = 0L;
            appliedPitch = 0f;
            appliedYaw = 0f;
            return;
        }
        int seq = DoxBreathState.exhaustSeq();
        if (seq != lastSeq) {
            lastSeq = seq;
            startNs = System.nanoTime();
            appliedPitch = 0f;
            appliedYaw = 0f;
        }
        if (startNs == 0L) return;

        // This is wall-clock time, so frame rate does not change the curve's length.
        float t = (float) ((System.nanoTime() - startNs) / 1_000_000_000.0);
        float pitch, yaw;
        if (t < DIP_SEC) {
            float a = smoothstep(t / DIP_SEC);
            pitch = DIP_PITCH_DEG * a;
            yaw = 0f;
        } else if (t < DIP_SEC + RISE_SEC) {
            float a = smoothstep((t - DIP_SEC) / RISE_SEC);
            pitch = DIP_PITCH_DEG + (RISE_PITCH_DEG - DIP_PITCH_DEG) * a;
            yaw = RISE_YAW_DEG * a;
        } else if (t < DIP_SEC + RISE_SEC + BACK_SEC) {
            float a = smoothstep((t - DIP_SEC - RISE_SEC) / BACK_SEC);
            pitch = RISE_PITCH_DEG * (1f - a);
            yaw = RISE_YAW_DEG * (1f - a);
        } else {
            pitch = 0f;
            yaw = 0f;
            // The final frame targets zero, so its delta removes whatever offset is left, and
            // clearing startNs ends the kick.
            startNs = 0L;
        }

        // For example, if 0.80 was applied last frame and the target is now 0.10, then −0.70 is
        // added.
        float dPitch = pitch - appliedPitch;
        float dYaw = yaw - appliedYaw;
        appliedPitch = pitch;
        appliedYaw = yaw;
        if (dPitch != 0f) p.m_146926_(p.m_146909_() + dPitch);
        if (dYaw != 0f) p.m_146922_(p.m_146908_() + dYaw);
    }

    /**
     * The input is clamped to 0..1, then 3x² − 2x³ is returned. The slope is zero at both ends,
     * and 0.5 maps to 0.5.
     */
    private static float smoothstep(float x) {
        x = Mth.m_14036_(x, 0f, 1f);
        return x * x * (3f - 2f * x);
    }

    private DoxBreathExhaustKick() {}
}
