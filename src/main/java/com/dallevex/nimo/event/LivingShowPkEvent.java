/*
 * Generic holder pairing an int code with an optional payload of type T; both remain mutable
 * through setters after construction.
 */
package com.dallevex.nimo.event;

public class LivingShowPkEvent<T> {
    public static final int DEFAULT_CODE = -1000;
    /**
     * Stays -1 when the no-argument constructor is used; DEFAULT_CODE (-1000) is a separate value
     * and is not applied here.
     */
    private int code = -1;

    public LivingShowPkEvent() {

    }

    public LivingShowPkEvent(int code) {
        this(code, null);
    }

    private T data;

    public LivingShowPkEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
