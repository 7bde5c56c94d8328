/*
 * Holds one public visible flag taken from the constructor.
 */
package com.dallevex.nimo.event;

public class VisibleNodesEvent {
    public VisibleNodesEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean visible;
}
