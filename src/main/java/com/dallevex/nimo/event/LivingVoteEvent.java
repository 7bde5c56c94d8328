/*
 * Event carrying a code and an optional String payload through the EventCenter constructors.
 */
package com.dallevex.nimo.event;

public class LivingVoteEvent extends EventCenter<String> {

    public LivingVoteEvent() {
    }

    public LivingVoteEvent(int code) {
        super(code);
    }

    public LivingVoteEvent(int code, String data) {
        super(code, data);
    }
}
