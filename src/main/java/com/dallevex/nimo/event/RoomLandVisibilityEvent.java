/*
 * Event carrying a code and an optional Boolean payload; both constructors require a code.
 */
package com.dallevex.nimo.event;

public class RoomLandVisibilityEvent extends EventCenter<Boolean> {

    public RoomLandVisibilityEvent(int code) {
        super(code);
    }

    public RoomLandVisibilityEvent(int code, Boolean data) {
        super(code, data);
    }
}
