/*
 * EventCenter event with an Integer payload; without arguments, code stays -1 and data null.
 */
package com.dallevex.nimo.event;

public class LivingSequence extends EventCenter<Integer> {

    public LivingSequence() {

    }

    public LivingSequence(int eventCode) {
        super(eventCode);
    }

    public LivingSequence(int eventCode, Integer data) {
        super(eventCode, data);
    }

}
