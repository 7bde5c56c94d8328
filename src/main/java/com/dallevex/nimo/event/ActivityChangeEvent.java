package com.dallevex.nimo.event;

/**
 * Posted when an activity of the app comes to the front.
 */
public class ActivityChangeEvent {
}
