/*
 * Generic base event pairing an int code with a typed payload. Several events in this package
 * extend it, mostly only forwarding their constructors here.
 */
package com.dallevex.nimo.event;

public class EventCenter<T> {
    /**
     * -1 means unset. The no-argument constructor keeps it, and EventCenter(code) leaves data
     * null.
     */
    private int code = -1;

    private T data;

    public EventCenter() {

    }

    public EventCenter(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public EventCenter(int code) {
        this(code, null);
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * @return 可为0
     */
    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
