package com.tacz.guns.api.client.animation;

/** Stand-in for TaCZ's object animation: its name. */
public class ObjectAnimation {
    public String name;

    public ObjectAnimation(String name) { this.name = name; }
}
