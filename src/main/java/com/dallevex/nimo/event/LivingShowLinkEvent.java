/*
 * Generic event pairing an int code with a payload. It is shaped like EventCenter but is a
 * separate class, not a subclass.
 */
package com.dallevex.nimo.event;

public class LivingShowLinkEvent<T> {
    /**
     * -1 until a code is given. The one-argument constructor leaves data null.
     */
    private int code = -1;
    private T data;

    public LivingShowLinkEvent() {
    }

    public LivingShowLinkEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public LivingShowLinkEvent(int code) {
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
