/*
 * Raw-typed EventCenter subclass; its second constructor passes a Boolean payload as the data.
 */
package com.dallevex.nimo.event;

public class BarrageEvent extends EventCenter {
    public BarrageEvent(int eventCode) {
        super(eventCode);
    }

    public BarrageEvent(int eventCode, Boolean data) {
        super(eventCode, data);
    }

}
