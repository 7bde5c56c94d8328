package com.dallevex.nimo.common.subscribe.event;

/**
 * Posted when the room leaves the state where the subscribe tip may stay on screen (e.g. on
 * entering full screen); a shown subscribe tip guide is dismissed.
 */
public class HideSubcribeTipEvent {
}
