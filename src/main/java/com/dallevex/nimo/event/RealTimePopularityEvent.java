package com.dallevex.nimo.event;

/**
 * How many take part in the room's running lottery, and its countdown (pushed).
 */
public class RealTimePopularityEvent {

    public long roomId;
    public long countDown;
    public int popularity;
}
