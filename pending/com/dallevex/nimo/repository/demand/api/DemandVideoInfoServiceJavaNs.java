package com.dallevex.nimo.repository.demand.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.PostContentToFeedReq;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.nimo_buss.ScheduleVideoReq;
import com.calnorel.wup.nimo_buss.TabVideoReqV1;
import com.calnorel.wup.nimo_buss.VideoPlayPageRecommendReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Each call goes over WUP to the servant named here. The b value of each WupFunc is the remote
 * function name and must match the server side.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface DemandVideoInfoServiceJavaNs {

    @WupFunc("getScheduleVideoList")
    Observable<LiveVideoListView> getScheduleVideoList(@Body ScheduleVideoReq videoReq);

    @WupFunc("getVideoPlayPageRecommend")
    Observable<LiveVideoListView> getVideoPlayPageRecommend(@Body VideoPlayPageRecommendReq videoReq);

    @WupFunc("postContentToFeed")
    Observable<PostContentToFeedRsp> postContentToFeed(@Body PostContentToFeedReq videoReq);

    /**
     * The V2 function takes the V1 request type; the two suffixes change independently.
     */
    @WupFunc("videoTabListV2")
    Observable<AggregateVideosView> videoTabListV2(@Body TabVideoReqV1 videoReq);
}
