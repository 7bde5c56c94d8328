/*
 * Declares recommendation, live-booking and schedule calls of the "nimojavaui" WUP servant, which
 * is a different servant from the "nimoui" interfaces beside it. Each method takes one request or
 * parameter object and yields its typed response as an RxJava Observable. bookLive,
 * bookStatusQuery and cancelBook share BookParam and BookRsp, so one parameter shape serves
 * booking, checking and cancelling. Several Java names drop or change the suffix of the remote
 * function they are bound to, so the WupFunc value is the name to search for on the server side.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimo_buss.GetExitLiveRoomRecommendOperatorConfigReq;
import com.calnorel.wup.nimo_buss.OperatorConfigTimeList;
import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq;
import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;
import com.calnorel.wup.nimo_buss.BookParam;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.ExitLiveRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetGameRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.GetReplayRecommendForPersonalPageReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendReq;
import com.calnorel.wup.nimo_buss.GetShowRoomRecommendRsp;
import com.calnorel.wup.nimo_buss.LiveNoticeParam;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.NextScheduleReq;
import com.calnorel.wup.nimo_buss.OfflineAnchorAssociateRecommendWithEventRsp;
import com.calnorel.wup.nimo_buss.OfflineRecommendReq;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimo_buss.ScheduleView;
import com.calnorel.wup.nimo_buss.VideoPageRecommendReq;
import com.calnorel.wup.nimo_buss.ViolateParam;
import com.calnorel.wup.nimo_buss.ViolateRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface LivingRoomServiceJavaNs {


    /**
     * videoRecommend and getReplayRecommendVideo both return LiveVideoListView, but they are bound
     * to different remote functions and take different requests.
     */
    @WupFunc("videoRecommend")
    Observable<LiveVideoListView> videoRecommend(@Body VideoPageRecommendReq videoPageRecommendReq);


    @WupFunc("bookLive")
    Observable<BookRsp> bookLive(@Body BookParam bookParam);

    @WupFunc("bookStatusQuery")
    Observable<BookRsp> bookStatusQuery(@Body BookParam bookParam);

    @WupFunc("cancelBook")
    Observable<BookRsp> cancelBook(@Body BookParam bookParam);

    @WupFunc("getOfflineRecommendV3")
    Observable<OfflineRecommendRsp> getOfflineRecommendV3(OfflineRecommendReq req);

    @WupFunc("getShowRoomRecommendV2")
    Observable<GetShowRoomRecommendRsp> getShowRoomRecommendV2(@Body GetShowRoomRecommendReq getShowRoomRecommendReq);


    /**
     * The same AnchorAssociateRecommendReq also feeds getOfflineAnchorAssociateRecommendWithEvent,
     * which returns OfflineAnchorAssociateRecommendWithEventRsp instead of
     * AnchorAssociateRecommendRsp.
     */
    @WupFunc("getFollowAnchorAssociateRecommendV2")
    Observable<AnchorAssociateRecommendRsp> getFollowAnchorAssociateRecommendV2(
            @Body AnchorAssociateRecommendReq ahchoeAssociateRecommendReq);

    @WupFunc("getGameRoomRecommend")
    Observable<GetGameRoomRecommendRsp> getGameRoomRecommend(@Body GetGameRoomRecommendReq getGameRoomRecommendReq);

    /**
     * scheduleViolation, getNextLiveNotice and getNextSchedule each use their own parameter and
     * response types. NextScheduleReq yields a ScheduleView directly rather than a Rsp wrapper.
     */
    @WupFunc("scheduleViolation")
    Observable<ViolateRsp> scheduleViolation(@Body ViolateParam violateParam);

    @WupFunc("getNextLiveNotice")
    Observable<NextLiveNoticeRsp> getNextLiveNotice(@Body LiveNoticeParam liveNoticeParam);

    @WupFunc("getNextSchedule")
    Observable<ScheduleView> getNextSchedule(@Body NextScheduleReq nextScheduleReq);

    /**
     * The Java name has no V2, but the remote function it calls is "getExitLiveRoomRecommendV2".
     * It returns a LiveRoomListView, while exitRoomRecommend below returns an
     * ExitRoomRecommendResponse.
     */
    @WupFunc("getExitLiveRoomRecommendV2")
    Observable<LiveRoomListView> getExitLiveRoomRecommend(ExitLiveRoomRecommendParam param);

    @WupFunc("getOfflineAnchorAssociateRecommendWithEvent")
    Observable<OfflineAnchorAssociateRecommendWithEventRsp> getOfflineAnchorAssociateRecommendWithEvent(
            AnchorAssociateRecommendReq param);

    /**
     * Bound to "getReplayRecommendForPersonalPage", so the Java name is shorter than the remote
     * function it calls.
     */
    @WupFunc("getReplayRecommendForPersonalPage")
    Observable<LiveVideoListView> getReplayRecommendVideo( @Body GetReplayRecommendForPersonalPageReq req);

    @WupFunc("exitRoomRecommend")
    Observable<ExitRoomRecommendResponse> exitRoomRecommend(ExitRoomRecommendParam param);

    /**
     * The operator's time windows in which leaving the room offers recommended rooms.
     */
    @WupFunc("getExitLiveRoomRecommendOperatorConfig")
    Observable<OperatorConfigTimeList> getExitLiveRoomRecommendOperatorConfig(@Body GetExitLiveRoomRecommendOperatorConfigReq req);
}
