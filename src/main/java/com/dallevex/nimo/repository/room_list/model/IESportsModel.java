/*
 * Declares the e-sports area's data calls, each returning an Observable: the match zoom home, a
 * game's anchors and records, banners, its schedule, and paged live and replay room lists.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.repository.home.bean.BaseBannerBean;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.MatchZoomHomeView;
import com.calnorel.wup.nimo_buss.ScheduleListView;

import io.reactivex.Observable;

import java.util.List;

public interface IESportsModel {

    Observable<MatchZoomHomeView> getMatchZoomHome();

    Observable<AnchorAndRecordView> getAnchorRecord(long gameId);

    Observable<LiveRoomPageView> getLiveRoomPage(long gameId, int pageSize, int pageNum);

    Observable<List<BaseBannerBean>> getBanners();

    Observable<ScheduleListView> getSchedule(long gameId);

    /**
     * Replay pages take an offset as the third argument, where getLiveRoomPage takes a page
     * number.
     */
    Observable<LiveRoomPageView> getReplayRoomPage(long gameId, int pageSize, int offset);
}
