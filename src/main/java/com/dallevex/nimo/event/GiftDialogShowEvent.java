package com.dallevex.nimo.event;

/**
 * A dialog opened over the gift panel (1: a balance tip): a full-screen room hides the bars
 * again.
 */
public class GiftDialogShowEvent {

    public final int type;

    public GiftDialogShowEvent(int type) {
        this.type = type;
    }
}
