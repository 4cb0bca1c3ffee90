/*
 * Mod entry point. The constructor attaches the sound register to the mod event bus and adds a
 * common-setup listener. That listener queues work which gives DoxPose the DoxBreathState::fade
 * method as the breath provider and logs whether TACZ is loaded.
 */
package com.sybenia.doxbreath;

import com.sybenia.doxcore.api.DoxPose;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * DoxBreath — 정조준 중 숨 참기.
 * 숨 참기 강도(DoxBreathState.fade)를 DoxCore의 DoxPose에 제공한다.
 */
@Mod(DoxBreathMod.MODID)
public final class DoxBreathMod {

    public static final String MODID = "doxbreath";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DoxBreathMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        DoxBreathSounds.SOUNDS.register(bus);
        bus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // A method reference is passed, so each call gets the current smoothed strength.
            DoxPose.registerBreath(DoxBreathState::fade);
            LOGGER.info("[DoxBreath] 숨참기 제공자를 DoxCore에 등록 (TACZ={})", DoxBreathTacz.LOADED);
        });
    }
}
