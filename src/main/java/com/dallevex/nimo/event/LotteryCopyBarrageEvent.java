/*
 * Event carrying a code and an optional String payload, both handed to the EventCenter
 * constructors.
 */
package com.dallevex.nimo.event;

public class LotteryCopyBarrageEvent extends EventCenter<String> {

    public LotteryCopyBarrageEvent() {
    }

    public LotteryCopyBarrageEvent(int code) {
        super(code);
    }

    public LotteryCopyBarrageEvent(int code, String data) {
        super(code, data);
    }
}
