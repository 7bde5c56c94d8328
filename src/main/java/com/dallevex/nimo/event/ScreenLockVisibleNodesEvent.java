package com.dallevex.nimo.event;

/**
 * The landscape screen lock changed: while locked the room's controls are hidden. visible says
 * whether the controls show now; handled is set by the first screen that acted on the event.
 */
public class ScreenLockVisibleNodesEvent {

    public final boolean locked;
    public final boolean visible;
    public boolean handled;

    /**
     * Locking hides the controls, unlocking shows them.
     */
    public ScreenLockVisibleNodesEvent(boolean locked) {
        this(locked, !locked);
    }

    public ScreenLockVisibleNodesEvent(boolean locked, boolean visible) {
        this.locked = locked;
        this.visible = visible;
    }

    public boolean isLocked() {
        return locked;
    }
}
