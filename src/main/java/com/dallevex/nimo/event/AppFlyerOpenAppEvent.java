package com.dallevex.nimo.event;

/**
 * The attribution SDK reported that the app was opened through one of its links.
 */
public class AppFlyerOpenAppEvent {
}
