package com.dallevex.nimo.event;

/**
 * Says that the number of gifts selected to send has changed; the gift panels then update the
 * balance shown on their send button.
 */
public class LivingSelectedGiftCountChanged {
}
