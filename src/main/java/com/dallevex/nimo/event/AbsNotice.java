package com.dallevex.nimo.event;

/**
 * A notice shown in the room's chat lists: a message type (2 chat, 3 gift, 16 user enter, ...)
 * and its payload. timestamp is when it was made or last shown; the chat lists fold and sort by
 * it.
 */
public abstract class AbsNotice<T> {

    public int type;

    public long timestamp;

    protected T data;

    public AbsNotice(int type, T data) {
        this.type = type;
        this.data = data;
        this.timestamp = System.currentTimeMillis();
    }

    public int getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
