/*
 * One anchor entry in a list: avatar, name, room theme, live status and two follow flags, plus a
 * uiPosition that the caller assigns.
 */
package com.dallevex.nimo.repository.demand.response;

public class AnchorInfoItemBean {
    private String avatarUrl;
    private boolean followed;
    private int liveStatus;
    private String name;
    private String roomTheme;
    private boolean shouldShowFollow;
    /**
     * uiPosition can only be set, not read back through a getter; it stays 0 until setUiPosition
     * runs.
     */
    private int uiPosition;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public String getName() {
        return name;
    }

    public String getRoomTheme() {
        return roomTheme;
    }

    public boolean isFollowed() {
        return followed;
    }

    public boolean isShouldShowFollow() {
        return shouldShowFollow;
    }

    public void setUiPosition(int uiPosition) {
        this.uiPosition = uiPosition;
    }

}
