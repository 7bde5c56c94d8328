package com.dallevex.nimo.event;

/**
 * The attribution SDK delivered its install data; posted sticky once per launch with the share
 * data (af_sub1..af_sub3) of the link the app was installed through.
 */
public class AppFlyerInitFinishedEvent {
    private final boolean inviteType;
    private final String from;
    private final String roomId;
    private final String shareUser;

    public AppFlyerInitFinishedEvent(boolean inviteType, String from, String roomId, String shareUser) {
        this.inviteType = inviteType;
        this.from = from;
        this.roomId = roomId;
        this.shareUser = shareUser;
    }
}
