package com.dallevex.nimo.repository.account.bean;

public class FollowListWithFriendRsp {
    public String data;

}
