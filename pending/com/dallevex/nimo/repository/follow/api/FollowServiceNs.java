package com.dallevex.nimo.repository.follow.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListReq;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateReq;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.calnorel.wup.nimo_buss.FollowBadgeParam;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.FollowPageRecommendParam;
import com.calnorel.wup.nimo_buss.FollowPageRecommendReq;
import com.calnorel.wup.nimo_buss.FollowParam;
import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.calnorel.wup.nimo_buss.GetAnchorFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFanListRsp;
import com.calnorel.wup.nimo_buss.GetFanRankListReq;
import com.calnorel.wup.nimo_buss.GetFanRankListRsp;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedReq;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.GetFriendListReq;
import com.calnorel.wup.nimo_buss.GetFriendListRsp;
import com.calnorel.wup.nimo_buss.GetRecent50LiveRoomReq;
import com.calnorel.wup.nimo_buss.LikeTopicReq;
import com.calnorel.wup.nimo_buss.LikeTopicRsp;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.UnLikeTopicReq;
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * 关注接口
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface FollowServiceNs {
    //好友列表接口
    @WupFunc("getFriendList")
    Observable<GetFriendListRsp> getFriendList(@Body GetFriendListReq getFriendListReq);

    /**
     * 关注列表接口
     */
    @WupFunc("fanFollowListForMobile")
    Observable<FollowAllListView> fanFollowListForMobile(@Body FollowAllListParam param);

    /**
     * 关注页推荐列表接口
     */
    @WupFunc("followPageRecommendListV2")
    Observable<LiveVideoListView> followPageRecommendList(@Body FollowPageRecommendReq req);

    /**
     * 关注页推荐接口
     */
    @WupFunc("followPageRecommend")
    Observable<FollowAllListView> followPageRecommend(@Body FollowPageRecommendParam param);

    @WupFunc("activitySubscribeList")
    Observable<ActivitySubscribeListRsp> activitySubscribeList(@Body ActivitySubscribeListReq req);


    @WupFunc("getFollowPostFeed")
    Observable<GetFollowPostFeedRsp> getFollowPostFeed(@Body GetFollowPostFeedReq getFollowPostFeedReq);

    /**
     * Like and unlike are separate remote functions. Each request carries only topicId plus the
     * base param.
     */
    @WupFunc("likeTopic")
    Observable<LikeTopicRsp> likeTopic(@Body LikeTopicReq req);

    @WupFunc("unLikeTopic")
    Observable<UnLikeTopicRsp> unLikeTopic(@Body UnLikeTopicReq req);

    /**
     * The remote name is "myVoiceRoomList", not the Java name. Both paging modes in the model call
     * this one function, and MyVoiceRoomReq.type selects the mode.
     */
    @WupFunc("myVoiceRoomList")
    Observable<MyVoiceRoomRsp> getMyVoiceRoomList(@Body MyVoiceRoomReq req);

    @WupFunc("getRecent50LiveRoom")
    Observable<LiveRoomListView> getRecent50LiveRoom(@Body GetRecent50LiveRoomReq getRecent50LiveRoomReq);

    /**
     * followBadgeInfo and badgeBaseInfo take the same FollowBadgeParam but return different views.
     */
    @WupFunc("followBadgeInfo")
    Observable<FollowBadgeView> followBadgeInfo(@Body FollowBadgeParam param);

    @WupFunc("badgeBaseInfo")
    Observable<BadgeBaseInfoView> badgeBaseInfo(@Body FollowBadgeParam param);

    /**
     * Follow returns a typed FollowRequestView. Unfollow, below, returns Observable<Object>, so
     * its callers get no typed result. Both send FollowParam.
     */
    @WupFunc("followAnchor")
    Observable<FollowRequestView> followAnchorNs(@Body FollowParam param);

    @WupFunc("unFollowAnchor")
    Observable<Object> unFollowAnchorNs(@Body FollowParam param);

    @WupFunc("getFollowFansRank")
    Observable<GetFanRankListRsp> getFollowFansRank(@Body GetFanRankListReq req);

    @WupFunc("getAnchorFanlListForApp")
    Observable<GetAnchorFanListRsp> getAnchorFanlListForApp(@Body GetAnchorFanListReq req);

    @WupFunc("fansDayIntimate")
    Observable<FansDayIntimateRsp> fansDayIntimate(@Body FansDayIntimateReq req);
}
