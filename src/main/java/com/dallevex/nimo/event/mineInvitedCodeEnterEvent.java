package com.dallevex.nimo.event;

/**
 * The result of entering an invitation code.
 */
public class mineInvitedCodeEnterEvent {
    public boolean success;

    public mineInvitedCodeEnterEvent(boolean success) {
        this.success = success;
    }
}
