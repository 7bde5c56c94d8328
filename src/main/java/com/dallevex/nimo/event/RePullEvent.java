package com.dallevex.nimo.event;

/**
 * Posted when the user taps retry on the room error view, so the room parts pull their data again.
 * It carries no payload.
 */
public class RePullEvent {
}
