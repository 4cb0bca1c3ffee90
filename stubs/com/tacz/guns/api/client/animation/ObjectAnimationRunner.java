package com.tacz.guns.api.client.animation;

/** Stand-in for TaCZ's animation runner: its animation and progress. */
public class ObjectAnimationRunner {
    private final ObjectAnimation animation;
    private long progressNs;

    public ObjectAnimationRunner(ObjectAnimation animation) { this.animation = animation; }

    public ObjectAnimation getAnimation() { return animation; }
    public long getProgressNs() { return progressNs; }
    public void setProgressNs(long progressNs) { this.progressNs = progressNs; }
    public void updateProgress(long deltaTimeNs) { progressNs += deltaTimeNs; }
}
