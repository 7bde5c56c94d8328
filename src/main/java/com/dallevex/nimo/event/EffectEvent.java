/*
 * Abstract base that gives its subclasses, such as AnimationEvent, the senderUid field.
 */
package com.dallevex.nimo.event;

public abstract class EffectEvent {
    /**
     * 当前效果发送者id
     */
    public long senderUid;
}
