package com.dallevex.nimo.common.subscribe.event;

/**
 * The floating live window was closed; type 1 is a close by the user (tap or slide), after which
 * the screens whose inline players stopped for it start them again.
 */
public class CloseFloatLivingEvent {

    public int type;

    public CloseFloatLivingEvent(int type) {
        this.type = type;
    }
}
