package com.dallevex.nimo.event;

/**
 * A user entered the room: the enter notice (code 101 ranked users, 103 and 104 new users) for the enter banner.
 */
public class EnterRoomMessageEvent<T> extends EventCenter<T> {

    public EnterRoomMessageEvent(int code) {
        super(code);
    }

    public EnterRoomMessageEvent(int code, T data) {
        super(code, data);
    }
}
