package com.dallevex.nimo.event;

/**
 * Posted when the screen orientation was set from the gravity sensor. Carries the sensor's
 * gravity model (SensorManager.GRAVITY_MODEL_*: 0 portrait, 1 and 2 the two landscapes), not the
 * ActivityInfo value that was applied.
 */
public class DisplayOrientationChange {

    private final int gravityModel;

    public DisplayOrientationChange(int gravityModel) {
        this.gravityModel = gravityModel;
    }

    public int getGravityModel() {
        return gravityModel;
    }
}
