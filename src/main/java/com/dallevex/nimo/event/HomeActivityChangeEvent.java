package com.dallevex.nimo.event;

/**
 * The home screen switched its bottom tab; status is the new tab's index.
 */
public class HomeActivityChangeEvent {
    public int status;

    public HomeActivityChangeEvent(int status) {
        this.status = status;
    }
}
