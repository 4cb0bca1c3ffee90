package com.tacz.guns.api.item;

/** Stand-in for TaCZ's gun item interface. */
public interface IGun {
}
