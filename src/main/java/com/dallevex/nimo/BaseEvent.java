/*
 * Carries an integer event type, fixed at construction and exposed read-only.
 */
package com.dallevex.nimo;


public class BaseEvent {
    private int eventType;

    public BaseEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}
