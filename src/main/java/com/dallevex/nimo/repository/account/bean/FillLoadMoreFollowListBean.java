package com.dallevex.nimo.repository.account.bean;

import com.dallevex.nimo.repository.home.bean.RoomBean;

import java.util.List;

/**
 * Answer to a follow-list fill request: the live rooms of the anchors asked for.
 */
public class FillLoadMoreFollowListBean {
    private Data data;

    public Data getData() {
        return data;
    }

    /** The live rooms of the followed anchors asked for by id. */
    public static class Data {
        private List<RoomBean> liveRoomViewList;

        public List<RoomBean> getLiveRoomViewList() {
            return liveRoomViewList;
        }
    }
}
