package com.dallevex.nimo.event;

/**
 * The long link is logged in with the current user.
 */
public class WebSocketLoggedEvent {
}
