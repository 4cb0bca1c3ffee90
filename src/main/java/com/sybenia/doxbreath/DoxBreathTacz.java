package com.sybenia.doxbreath;

import net.minecraftforge.fml.ModList;

/** tacz 로드 여부 게이트. false면 정조준 판정이 항상 false → 숨 참기 영구 비활성 (no-op). */
public final class DoxBreathTacz {

    /**
     * Evaluated once at class load; a null mod list counts as not loaded.
     */
    public static final boolean LOADED = ModList.get() != null && ModList.get().isLoaded("tacz");

    private DoxBreathTacz() {}
}
