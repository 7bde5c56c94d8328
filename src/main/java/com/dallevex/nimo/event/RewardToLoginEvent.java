package com.dallevex.nimo.event;

/**
 * A guest tried to claim a reward: open login for the result to requestCode.
 */
public class RewardToLoginEvent {

    public final int requestCode;

    public RewardToLoginEvent(int requestCode) {
        this.requestCode = requestCode;
    }
}
