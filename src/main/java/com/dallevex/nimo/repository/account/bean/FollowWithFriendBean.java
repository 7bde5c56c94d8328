package com.dallevex.nimo.repository.account.bean;

public class FollowWithFriendBean {
    private String anchorID;
    private String anchorImage;
    private String anchorName;

    public String getAnchorID() {
        return anchorID;
    }

    public String getAnchorImage() {
        return anchorImage;
    }

    public String getAnchorName() {
        return anchorName;
    }

}
