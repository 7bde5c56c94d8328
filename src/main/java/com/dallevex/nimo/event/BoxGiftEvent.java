/*
 * Generic event pairing an int code with a payload of any type. It has EventCenter's shape but is
 * its own class, not a subclass.
 */
package com.dallevex.nimo.event;

public class BoxGiftEvent<T> {
    /**
     * -1 means no code was given. The no-argument constructor keeps it, and the one-argument
     * constructor leaves data null.
     */
    private int code = -1;
    private T data;

    public BoxGiftEvent() {
    }

    public BoxGiftEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public BoxGiftEvent(int code) {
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
