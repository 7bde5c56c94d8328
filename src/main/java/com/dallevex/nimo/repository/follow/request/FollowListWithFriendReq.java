package com.dallevex.nimo.repository.follow.request;

public class FollowListWithFriendReq {
    public String pageNo;
    public int pageSize;
    public String timestamp;
    public long uid;

}
