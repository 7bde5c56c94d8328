/*
 * Fieldless event; its type alone carries the meaning.
 */
package com.dallevex.nimo.event;

public class LivingLoadingBgEvent {

    public LivingLoadingBgEvent() {

    }
}
