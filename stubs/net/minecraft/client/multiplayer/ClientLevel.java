package net.minecraft.client.multiplayer;

/** Stand-in for Minecraft's client level: only its presence is used. */
public class ClientLevel {
}
