/*
 * Maps a fan-group rank response whose data holds a total count, a PageControlView for paging and
 * a content list of FanGroupRankBean rows.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimo_buss.PageControlView;

import java.util.ArrayList;

public class FanGroupRankRsp {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int totalCount;
        public PageControlView pageControlView;
        public ArrayList<FanGroupRankBean> content;
    }
}
