package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's listener priorities, in the order listeners run. */
public enum EventPriority { HIGHEST, HIGH, NORMAL, LOW, LOWEST }
