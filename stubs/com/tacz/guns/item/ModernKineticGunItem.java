package com.tacz.guns.item;

import com.tacz.guns.api.item.IGun;
import net.minecraft.world.item.Item;

/** Stand-in for TaCZ's gun item. */
public class ModernKineticGunItem extends Item implements IGun {
}
