package com.dallevex.nimo.event;

/**
 * Posted when a login made to clip the live room has finished, so the room's clip entry can go on.
 */
public class UserLoginToClipEvent {
}
