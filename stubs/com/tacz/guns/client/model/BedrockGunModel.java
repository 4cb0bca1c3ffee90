package com.tacz.guns.client.model;

/** Stand-in for TaCZ's gun model: the sway the gun movements give it. */
public class BedrockGunModel {
    public float sway;
}
