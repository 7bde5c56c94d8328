/*
 * Adds action codes 1 start, 2 stop and 3 update, plus an optional string extra that stays null
 * until set.
 */
package com.dallevex.nimo;

public class BaseEventAction extends  BaseEvent{
    public static final int ACTION_START = 1;

    public static final int ACTION_STOP = 2;

    public static final int ACTION_UPDATE = 3;

    private String extra;
    public BaseEventAction(int eventType){
        super(eventType);
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
