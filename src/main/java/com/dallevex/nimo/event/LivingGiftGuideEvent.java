/*
 * Fieldless event; receiving its type is the whole signal.
 */
package com.dallevex.nimo.event;

public class LivingGiftGuideEvent {

    public LivingGiftGuideEvent() {

    }
}
