package net.minecraft.world.item;

/** Stand-in for Minecraft's item; a plain one is an empty hand. */
public class Item {
}
