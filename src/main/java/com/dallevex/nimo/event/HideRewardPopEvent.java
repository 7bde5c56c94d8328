package com.dallevex.nimo.event;

/**
 * Closes the daily reward reminder bubble.
 */
public class HideRewardPopEvent {
}
