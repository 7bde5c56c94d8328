/*
 * Carries a MessageNotice and an int type together as one mutable value object.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.MessageNotice;

public class WsBubbleBarrageEvent {
    public MessageNotice notice;
    public int type;

    public WsBubbleBarrageEvent(MessageNotice notice, int type) {
        this.notice = notice;
        this.type = type;
    }
}
