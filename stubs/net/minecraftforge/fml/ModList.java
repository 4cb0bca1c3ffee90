package net.minecraftforge.fml;

import java.util.Set;

/** Stand-in for Forge's mod list: the ids of the mods the host loaded. */
public class ModList {
    private static ModList instance;
    private final Set<String> mods;

    private ModList(Set<String> mods) { this.mods = mods; }

    public static ModList of(Set<String> mods) { return instance = new ModList(mods); }
    public static ModList get() { return instance; }
    public boolean isLoaded(String modId) { return mods.contains(modId); }
}
