package com.dallevex.nimo.event;

/**
 * A single tap on the show room's video: sends a like.
 */
public class LivingShowSingleClickEvent {
}
