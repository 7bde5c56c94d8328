package com.dallevex.nimo.repository.search.bean;

import com.calnorel.wup.nimo_buss.LiveVideoView;

import java.util.List;

/**
 * The live-video section of a search result, kept in AllContentBean beside its schedule-video
 * section: the videos (as the video lists carry them), counted by getLiveVideoSize.
 */
public class SearchLiveVideoListBean {
    private List<LiveVideoView> liveVideoViews;

    public List<LiveVideoView> getLiveVideoViews() {
        return liveVideoViews;
    }
}
