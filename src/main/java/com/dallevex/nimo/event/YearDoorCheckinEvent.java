/*
 * Holds an optional payload of any type together with a position index, both settable after
 * construction.
 */
package com.dallevex.nimo.event;

public class YearDoorCheckinEvent<T> {
    private T data;
    /**
     * Defaults to -1, which the no-argument constructor leaves in place.
     */
    private int position = -1;

    public YearDoorCheckinEvent() {
    }

    public YearDoorCheckinEvent(int position) {
        this.position = position;
    }

    public YearDoorCheckinEvent(int position, T data) {
        this.data = data;
        this.position = position;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
