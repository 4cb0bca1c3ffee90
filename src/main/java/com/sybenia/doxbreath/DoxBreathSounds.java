/*
 * Holds the register for this mod's two sound events. Each one is registered under the mod id with
 * the same path as its sounds.json key. They become usable only after DoxBreathMod attaches SOUNDS
 * to the mod bus, and the client manager calls get() on them when it plays the breath sounds.
 */
package com.sybenia.doxbreath;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** DoxBreath 사운드 DeferredRegister 단일 소유 */
public final class DoxBreathSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, DoxBreathMod.MODID);

    /** 숨 참기 시작 (1회). sounds.json key "breath_hold" */
    public static final RegistryObject<SoundEvent> BREATH_HOLD = SOUNDS.register("breath_hold",
            () -> SoundEvent.m_262824_(new ResourceLocation(DoxBreathMod.MODID, "breath_hold")));

    /** 숨 내쉬기/끝 (1회). sounds.json key "breath_out" */
    public static final RegistryObject<SoundEvent> BREATH_OUT = SOUNDS.register("breath_out",
            () -> SoundEvent.m_262824_(new ResourceLocation(DoxBreathMod.MODID, "breath_out")));

    private DoxBreathSounds() {}
}
