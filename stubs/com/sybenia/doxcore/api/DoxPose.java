package com.sybenia.doxcore.api;

import java.util.function.Supplier;

/** Stand-in for DoxCore's pose API: keeps the breath strength provider that it reads when it poses the player. */
public class DoxPose {
    private static Supplier<Float> breath = () -> 0.0f;

    public static void registerBreath(Supplier<Float> provider) {
        breath = provider;
        System.out.println("registered DoxPose breath provider");
    }

    public static float breath() { return breath.get(); }
}
