/*
 * Declares the match-zone remote calls on servant nimojavaui through the WupProtocol given in
 * NSApi, and each method maps to the function named in its WupFunc. Five of the eight methods take
 * a MatchZoomReq, so one request object can serve the home, hot, more, anchor and schedule calls.
 */
package com.dallevex.nimo.repository.room_list.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AnchorAndRecordView;
import com.calnorel.wup.nimo_buss.LiveRoomPageView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.MatchBannerViewReq;
import com.calnorel.wup.nimo_buss.MatchBannerViewRsp;
import com.calnorel.wup.nimo_buss.MatchZoomHomeView;
import com.calnorel.wup.nimo_buss.MatchZoomReq;
import com.calnorel.wup.nimo_buss.ScheduleListView;
import com.calnorel.wup.nimo_buss.VideoReq;

import com.calnorel.wup.nimo_buss.MatchZoomVideoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface IESportsService {

    @WupFunc("matchZoomHome")
    Observable<MatchZoomHomeView> matchZoomHome(@Body MatchZoomReq request);

    /**
     * hotMatch and gameMatchMore share their request and response types and differ only in the
     * remote function name.
     */
    @WupFunc("hotMatch")
    Observable<LiveRoomPageView> hotMatch(@Body MatchZoomReq request);

    @WupFunc("gameMatchMore")
    Observable<LiveRoomPageView> gameMatchMore(@Body MatchZoomReq request);

    @WupFunc("videoList")
    Observable<LiveVideoListView> videoList(@Body VideoReq req);

    @WupFunc("anchorAndRecord")
    Observable<AnchorAndRecordView> anchorAndRecord(@Body MatchZoomReq requset);

    @WupFunc("scheduleListForRegion")
    Observable<ScheduleListView> scheduleListForRegion(@Body MatchZoomReq request);

    @WupFunc("getMatchBannerViewByRegionCode")
    Observable<MatchBannerViewRsp> getMatchBannerViewByRegionCode(@Body MatchBannerViewReq request);

    /**
     * Returns the same LiveVideoListView as videoList but takes a MatchZoomVideoReq instead of a
     * VideoReq.
     */
    @WupFunc("matchVideoRecordList")
    Observable<LiveVideoListView> matchVideoRecordList(@Body MatchZoomVideoReq req);
}
