package com.dallevex.nimo.event;

/**
 * The server answered with a splash to show: the splash type and whether it is there.
 */
public class SplashServerNotNullEvent {
    public int type;
    public boolean notNull;

    public SplashServerNotNullEvent(int type, boolean notNull) {
        this.type = type;
        this.notNull = notNull;
    }
}
