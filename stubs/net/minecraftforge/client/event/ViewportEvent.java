package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Stand-in for Forge's viewport events: the camera's roll, which listeners may change. */
public class ViewportEvent extends Event {
    public static class ComputeCameraAngles extends ViewportEvent {
        private float roll;

        public float getRoll() { return roll; }
        public void setRoll(float roll) { this.roll = roll; }
    }
}
