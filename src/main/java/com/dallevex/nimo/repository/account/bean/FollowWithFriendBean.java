/*
 * One entry of FollowListWithFriendRsp's content list: an anchor id, image and name, readable only
 * through getters.
 */
package com.dallevex.nimo.repository.account.bean;

public class FollowWithFriendBean {
    private long anchorID;
    private String anchorImage;
    private String anchorName;

    public long getAnchorID() {
        return anchorID;
    }

    public String getAnchorImage() {
        return anchorImage;
    }

    public String getAnchorName() {
        return anchorName;
    }

}
