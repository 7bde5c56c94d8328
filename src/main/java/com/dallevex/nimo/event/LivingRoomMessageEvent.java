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

    private static final java.util.concurrent.atomic.AtomicLong lastMsgId = new java.util.concurrent.atomic.AtomicLong();

    /**
     * Tells this message apart from every other one of the run, so rows can keep per-message
     * state (an invitation sent, a game result shown) while holders are reused.
     */
    public final long msgId = lastMsgId.incrementAndGet();
}
