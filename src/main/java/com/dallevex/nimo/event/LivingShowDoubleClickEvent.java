package com.dallevex.nimo.event;

/**
 * A double tap on the show room's video.
 */
public class LivingShowDoubleClickEvent {
}
