/*
 * Event carrying a code and an optional Boolean payload through the EventCenter constructors; the
 * payload may be null.
 */
package com.dallevex.nimo.event;

public class NewSessionNotifyEvent extends EventCenter<Boolean> {

    public NewSessionNotifyEvent() {
    }

    public NewSessionNotifyEvent(int code) {
        super(code);
    }

    public NewSessionNotifyEvent(int code, Boolean data) {
        super(code, data);
    }
}
