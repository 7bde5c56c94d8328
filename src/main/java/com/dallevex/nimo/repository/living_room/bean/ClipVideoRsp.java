/*
 * A response with a public code and a Data payload listing LiveVideoView items; both data and the
 * list stay null when unset.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.List;

public class ClipVideoRsp {
    public int code;
    public Data data;

    /** The clips found for the anchor. */
    public static class Data {
        public List<LiveVideoView> liveVideoViewList;
    }
}
