package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;

/** Stand-in for Forge's registry interface. */
public interface IForgeRegistry<V> {
    void register(ResourceLocation key, V value);
}
