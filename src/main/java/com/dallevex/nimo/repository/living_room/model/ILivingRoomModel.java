package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimo_buss.OperatorConfigTimeList;
import com.calnorel.wup.nimobase.HotWordsRsp;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.ClipVideoRsp;
import com.dallevex.nimo.repository.living_room.bean.VideoTabListBean;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataRsp;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetMessageModeRsp;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.QuickChatRsp;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public interface ILivingRoomModel {

    /**
     * roomType and roomId are longs and localSet is a String; the other four arguments are ints.
     */
    Observable<LiveRoomListView> getLiveRoomList(int isBuy, long roomType, int lcid, long roomId, int isNewer, int shortTimeRecommend, String localSet);

    Observable<QueryMultiNodeLotteryRsp> queryMultiNodeLottery(long roomId);

    Observable<GetRealtimeReplayRsp> getRealtimeReplay2( long anchorUid, int interval, int videoType);

    /**
     * Same LiveVideoListView as getLiveVideoListByIds, but paged by a byte[] page context instead
     * of a list of ids to leave out.
     */
    Observable<LiveVideoListView> getLiveVideoListByBytes(long anchorId, int gameId, int anchorLcid, byte[] requestContext);

    /**
     * idList holds boxed Long ids, so its elements may be null.
     */
    Observable<LiveVideoListView> getLiveVideoListByIds(long anchorId, int gameId, ArrayList<Long> idList);

    Observable<LiveChannelStaticVo> getLiveChannelStatic(long channelId, long anchorId);

    /**
     * The payload is typed as CommonResponseBean<VideoTabListBean>, so no cast is needed.
     */
    Observable<CommonResponseBean<VideoTabListBean>> getVideoTabList(long tabId, long gameId, int pageIndex, int fromPage);

    Observable<ForbidUserMessageRsp> forbidUserMessage2(long lForbidUid, long lRoomId, long lTimeS);

    /**
     * Seven arguments, three of them Strings. Mixing up countryCode, language and localSet still
     * compiles.
     */
    Observable<ExitRoomRecommendResponse> getExitRoomRecommend(long anchorId, long udbId, long gameId, String countryCode, String language, long roomId, String localSet);

    Observable<OfflineRecommendRsp> getOfflineRecommend(long roomType, long roomId, String localSet, long anchorId);

    Observable<QuickChatRsp> sendQuickChat(long anchorId, String lcid, long roomType, String country);

    Observable<NimoGetCommentListRsp> getCommentList(String videoid);

    Observable<ClipVideoRsp> getClipVideo(String title, String desc, long uid, long anchorId);

    /**
     * The only method here that takes callbacks and returns a Disposable instead of an Observable.
     * Keep it and dispose it when results are no longer wanted, or the consumers can keep
     * receiving.
     */
    Disposable subscribeMessageMode(long anchorId,Consumer<GetMessageModeRsp> onSuccess, Consumer<Throwable> onError);

    Observable<GetAirRaidEventRsp> getAirRaidEvent2(long anchorId);

    Observable<LiveChannelDynamicVo> getLiveChannelDynamic(long channelId, long anchorId);

    Observable<ADWatchTogetherDataRsp> getAdWatchTogetherData(long currentRoomId);

    /**
     * anchorId is sent as the room id.
     */
    Observable<GetUserInfoRsp> getUserInfo3(long userId, long anchorId);

    Observable<FollowOptionResponse> getFollowOption(long currentAnchorId, long userId);

    /**
     * The hot words offered as quick barrage for one language id; useNs picks the NS transport,
     * otherwise the HTTP service.
     */
    Observable<HotWordsRsp> getHotWords(long langId, boolean useNs);

    /**
     * The operator's time windows in which leaving this room offers recommended rooms.
     */
    Observable<OperatorConfigTimeList> getExitRecommendOperatorConfig(long roomId);
}
