/*
 * Event carrying a code and an optional Boolean payload through the EventCenter constructors.
 */
package com.dallevex.nimo.event;

public class UpdateAppEvent extends EventCenter<Boolean> {

    public UpdateAppEvent() {
    }

    public UpdateAppEvent(int code) {
        super(code);
    }

    public UpdateAppEvent(int code, Boolean data) {
        super(code, data);
    }
}
