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

    // The home page reads the four values as the install channel: the share source as media
    // source, the room id as campaign and the sharing user as ad set, which it reports with
    // NimoMainNsService.reportNewUserInstall; an invite install counts as a new installer.
    public String getMediaSource() {
        return from;
    }

    public String getCampaign() {
        return roomId;
    }

    public String getAdSet() {
        return shareUser;
    }

    public boolean isNewInstaller() {
        return inviteType;
    }
}
