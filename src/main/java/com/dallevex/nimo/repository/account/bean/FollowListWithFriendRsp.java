package com.dallevex.nimo.repository.account.bean;

import com.calnorel.wup.nimo_buss.PageControlView;

import java.util.List;

/**
 * One page of the users the signed-in user follows or is friends with.
 */
public class FollowListWithFriendRsp {
    public Data data;

    public static class Data {
        public int totalCount;
        public List<FollowWithFriendBean> content;
        public PageControlView pageControlView;
    }
}
