package com.dallevex.nimo.event;

/**
 * The room's watch-time box task was reset (pushed, uri 1510); countdown is the new countdown of
 * the box.
 */
public class UserBoxTimeResetEvent {

    public int countdown;
}
