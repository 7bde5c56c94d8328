package com.dallevex.hybrid.react.event;

/**
 * Asks the container of the page run by the instance named by instanceKey (its manager's
 * toString) to stop or resume intercepting touch gestures.
 */
public class ContainerGestureEvent {

    public final String instanceKey;
    public final boolean disallowIntercept;

    public ContainerGestureEvent(String instanceKey, boolean disallowIntercept) {
        this.instanceKey = instanceKey;
        this.disallowIntercept = disallowIntercept;
    }
}
