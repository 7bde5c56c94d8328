/*
 * Wraps one mutable boolean flag, given at construction and readable or replaceable through its
 * getter and setter.
 */
package com.dallevex.nimo.event;

public class ExpressionUpdateEvent {

    private boolean updated = false;

    public ExpressionUpdateEvent(boolean updated) {
        this.updated = updated;
    }

    public boolean getUpdated() {
        return updated;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }
}
