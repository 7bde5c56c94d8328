package com.dallevex.nimo.event;

/**
 * A room message posted on the event bus by the socket layer (and by the room itself for
 * history, greetings and local notices); the chat lists show it as a notice of its type.
 */
public class LivingRoomMessageEvent<T> extends AbsNotice<T> {

    /**
     * Marks a copy made for the sticky (pinned) strip; has no other meaning.
     */
    public int flag;

    public LivingRoomMessageEvent(int type, T data) {
        super(type, data);
    }

    @Override
    public String toString() {
        return "LivingRoomMessageEvent{type=" + type + ", timestamp=" + timestamp + ", data=" + data + '}';
    }
}
