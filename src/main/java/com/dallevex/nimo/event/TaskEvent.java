/*
 * Event carrying a code and an optional Boolean payload; it also has a no-argument constructor.
 */
package com.dallevex.nimo.event;

public class TaskEvent extends EventCenter<Boolean> {

    public TaskEvent() {
    }

    public TaskEvent(int code) {
        super(code);
    }

    public TaskEvent(int code, Boolean data) {
        super(code, data);
    }
}
