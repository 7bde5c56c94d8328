package com.dallevex.nimo.event;

/**
 * Posted when the daily reward countdown has run out: count is the number of treasure chests that
 * are now ready to open. For guests the room screen copies it (positive means one chest) into the
 * treasure data that the reward entry shows.
 */
public class SetTreasureCountEvent {

    public int count;
}
