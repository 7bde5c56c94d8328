package com.dallevex.nimo.event;

/**
 * Foreground state as a Boolean payload. The payload is null with the single-argument constructor.
 */
public class LivingAppForeGround extends EventCenter<Boolean> {
    public LivingAppForeGround(int eventCode) {
        super(eventCode);
    }

    public LivingAppForeGround(int eventCode, Boolean data) {
        super(eventCode, data);
    }

    /**
     * True when the app went to the background; a null payload counts as foreground.
     */
    public boolean getBackgroundAppData() {
        return Boolean.TRUE.equals(getData());
    }
}
