/*
 * Holds one public finished flag, copied from the constructor argument named reverse.
 */
package com.dallevex.nimo.event;

public class TimerCutdownEvent {
    public TimerCutdownEvent(boolean reverse) {
        finished = reverse;
    }

    public boolean finished;
}
