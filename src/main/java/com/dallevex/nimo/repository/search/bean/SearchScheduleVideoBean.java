package com.dallevex.nimo.repository.search.bean;

import com.calnorel.wup.nimo_buss.AggregateVideoList;

/**
 * A row of the "all" results: one streamer's videos of a tab (name, id and cards), opened in
 * full on the streamer's video page.
 */
public class SearchScheduleVideoBean {
    private long userId;
    private AggregateVideoList videoListBean;

    public long getUserId() {
        return userId;
    }

    public AggregateVideoList getVideoListBean() {
        return videoListBean;
    }
}
