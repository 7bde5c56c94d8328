/*
 * Implements ILivingRoomModel as a stateless set of request builders for the live room: user info,
 * muting, lotteries, follow status, quick chat, clip and recommended videos, channel data, offline
 * and exit recommendations, and hot words. Nearly every method fills a request from its arguments
 * plus a user id or base parameter built on each call, then calls a service interface. The
 * resulting Observable is subscribed on the I/O scheduler. Most observe on the main thread, but
 * getCommentList, getLiveChannelStatic and getLiveChannelDynamic do not, so their results arrive
 * on a background thread. subscribeMessageMode is the one method that subscribes immediately and
 * returns a Disposable the caller must keep to cancel delivery.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.calnorel.wup.nimo_buss.GetExitLiveRoomRecommendOperatorConfigReq;
import com.calnorel.wup.nimo_buss.OperatorConfigTimeList;
import com.dallevex.nimo.repository.living_room.api.BarrageService;
import com.dallevex.nimo.repository.living_room.api.BarrageServiceNs;
import com.calnorel.wup.nimobase.GetByLanguageReq;
import com.calnorel.wup.nimobase.HotWordsRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.common.request.LivingVideoRequest;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceJavaNs;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNew;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.api.VideoCommentServiceNs;
import com.dallevex.nimo.repository.living_room.bean.ClipVideoRsp;
import com.dallevex.nimo.repository.living_room.bean.VideoTabListBean;
import com.dallevex.nimo.repository.living_room.model.ILivingRoomModel;
import com.dallevex.nimo.repository.living_room.request.ClipVideoReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataReq;
import com.calnorel.wup.adwatchtogether.ADWatchTogetherDataRsp;
import com.calnorel.wup.airraidbase.GetAirRaidEventReq;
import com.calnorel.wup.airraidbase.GetAirRaidEventRsp;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayReq;
import com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp;
import com.calnorel.wup.nimo_buss.ExitLiveRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendParam;
import com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse;
import com.calnorel.wup.nimo_buss.GetReplayRecommendForPersonalPageReq;
import com.calnorel.wup.nimo_buss.LiveChannelDynamicVo;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.nimo_buss.LiveChannelToCParam;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListReq;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.OfflineRecommendReq;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimo_buss.VideoPageRecommendReq;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.ForbidUserMessageReq;
import com.calnorel.wup.nimobase.ForbidUserMessageRsp;
import com.calnorel.wup.nimobase.GetMessageModeReq;
import com.calnorel.wup.nimobase.GetMessageModeRsp;
import com.calnorel.wup.nimobase.GetUserInfoReq;
import com.calnorel.wup.nimobase.GetUserInfoRsp;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryReq;
import com.calnorel.wup.nimobase.QueryMultiNodeLotteryRsp;
import com.calnorel.wup.nimobase.QuickChatReq;
import com.calnorel.wup.nimobase.QuickChatRsp;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class LivingRoomModelImpl implements ILivingRoomModel {

    /**
     * The anchorId argument is written to the request's room id field, next to the user id being
     * looked up and the current user.
     */
    @Override
    public Observable<GetUserInfoRsp> getUserInfo3(long userId, long anchorId) {
        GetUserInfoReq getUserInfoReq = new GetUserInfoReq();
        getUserInfoReq.setLUserId(userId);
        getUserInfoReq.setLRoomId(anchorId);
        getUserInfoReq.setUser(RepositoryUtil.buildUserId());
        return NS.get(LivingRoomServiceNs.class)
                .getUserInfo(getUserInfoReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes lTimeS unchanged into the time field, with a fixed reason string "forbid" and request
     * version 2.
     */
    @Override
    public Observable<ForbidUserMessageRsp> forbidUserMessage2(long lForbidUid, long lRoomId, long lTimeS) {
        ForbidUserMessageReq req = new ForbidUserMessageReq();
        req.setUser(RepositoryUtil.buildUserId());
        req.setLForbidUid(lForbidUid);
        req.setLRoomId(lRoomId);
        req.setLTimeS(lTimeS);
        req.setSReason("forbid");
        req.setIVersion(2);
        return NS.get(LivingRoomServiceNs.class)
                .forbidUserMessage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queries multi-node lottery state for one room on behalf of the current user.
     */
    @Override
    public Observable<QueryMultiNodeLotteryRsp> queryMultiNodeLottery(long lRoomId) {
        QueryMultiNodeLotteryReq req = new QueryMultiNodeLotteryReq();
        req.setLRoomId(lRoomId);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(LivingRoomServiceNs.class)
                .getMultiNodeLottery(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reuses FollowMgr's status-and-count request, unwraps it with HttpResultFunc, then applies
     * the same I/O and main-thread schedulers as the other calls.
     */
    @Override
    public Observable<FollowOptionResponse> getFollowOption(long myId, long anchorId) {
        return FollowMgr.getFollowStatusAndCount2(myId, anchorId).map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The anchor description is built from the four arguments and sent together with the current
     * user id through QuickChatReq's two-argument constructor.
     */
    @Override
    public Observable<QuickChatRsp> sendQuickChat(long anchorId, String lcid, long roomType, String country) {
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.setLUid(anchorId);
        anchorInfo.setSLang(lcid);
        anchorInfo.setLRoomType(roomType);
        anchorInfo.setSCountry(country);

        QuickChatReq mQuickChatReq = new QuickChatReq(RepositoryUtil.buildUserId(), anchorInfo);
        return NS.get(LivingRoomServiceNs.class)
                .getQuickChat(mQuickChatReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribes at once: consumer receives the mode on the main thread and throwableConsumer
     * receives any error; disposing the returned Disposable stops delivery to both.
     */
    @Override
    public Disposable subscribeMessageMode(long roomId, Consumer<GetMessageModeRsp> consumer, Consumer<Throwable> throwableConsumer) {
        GetMessageModeReq request = new GetMessageModeReq(RepositoryUtil.buildUserId(), roomId);
        return NS.get(LivingRoomServiceNs.class)
                .getMessageMode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, throwableConsumer);
    }

    /**
     * Fetches clip videos for an anchor, then uses flatMap to chain a second call that fills in
     * the first video's comment total before emitting.
     */
    @Override
    public Observable<ClipVideoRsp> getClipVideo(String coverUrl, String anchorName, long anchorLcId, long anchorCountry) {
        ClipVideoReq request = new ClipVideoReq();
        request.anchorCountry= anchorCountry;
        request.anchorLcId= anchorLcId;
        // Asks for three videos. The whole request is serialized with toString and encrypted, and
        // coverUrl, anchorName and anchorLcId are also sent in plain form beside it.
        request.count= 3;
        // The same keytype picks the encryption key and is sent with the encrypted payload, so
        // both uses stay in step.
        int keytype = request.getKeyType();
        String reqEncodeBase64 = AESUtil.encrypt(CommonUtil.getEncodedValue(keytype), request.toString());

        return RetrofitManager.get(LivingRoomService.class)
                .videoListForAgg(reqEncodeBase64, keytype, coverUrl, anchorName, anchorLcId)
                .flatMap(new Function<ClipVideoRsp, ObservableSource<ClipVideoRsp>>() {
                    @Override
                    public ObservableSource<ClipVideoRsp> apply(final ClipVideoRsp clipVideoRsp) throws Exception {
                        // A null response, null data, null list or empty list all fall through to
                        // an empty ClipVideoRsp, so subscribers get a blank object rather than an
                        // error.
                        if (clipVideoRsp != null && clipVideoRsp.data != null && clipVideoRsp.data.liveVideoViewList != null) {
                            if (!clipVideoRsp.data.liveVideoViewList.isEmpty()) {
                                // Only the first video is enriched. Its commentCount is written
                                // into the same object inside clipVideoRsp, and that whole
                                // response is emitted; e.g. a reported total of 12 sets
                                // commentCount to 12 while the other videos keep their values.
                                final LiveVideoView video = clipVideoRsp.data.liveVideoViewList.get(0);
                                String topicId = video.id;
                                // fill in the comment count of the first video
                                return getCommentList(topicId)
                                        .flatMap(new Function<NimoGetCommentListRsp, ObservableSource<ClipVideoRsp>>() {
                                            @Override
                                            public ObservableSource<ClipVideoRsp> apply(NimoGetCommentListRsp nimoGetCommentListRsp) throws Exception {
                                                // A null comment response still emits the clip
                                                // response, just without a new comment count; an
                                                // error from the comment query is not caught here
                                                // and fails the whole clip request.
                                                if (nimoGetCommentListRsp != null) {
                                                    video.commentCount = (int) nimoGetCommentListRsp.getITotalCount();
                                                    return Observable.just(clipVideoRsp);
                                                } else {
                                                    return Observable.just(clipVideoRsp);
                                                }
                                            }
                                        });
                            }
                        }
                        return Observable.just(new ClipVideoRsp());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks for a single comment, since getClipVideo reads only the total count from the response.
     */
    @Override
    public Observable<NimoGetCommentListRsp> getCommentList(String videoid) {
        NimoGetCommentListReq req = new NimoGetCommentListReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.sTopicId = videoid;
        req.iCount = 1;
        return NS.get(VideoCommentServiceNs.class)
                .getVideoCommentList(req)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Only fromPage and gameId go into the encrypted request; tabId, pageIndex, the system lcid
     * and the key type are sent as separate plain arguments.
     */
    @Override
    public Observable<CommonResponseBean<VideoTabListBean>> getVideoTabList(long tabId, long gameId, int pageIndex, int fromPage) {
        // Starting from just(true) on the I/O scheduler moves request building, including the AES
        // encryption, off the caller's thread before the network call is made in flatMap.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<CommonResponseBean<VideoTabListBean>>>() {
                    @Override
                    public ObservableSource<CommonResponseBean<VideoTabListBean>> apply(Boolean aBoolean) throws Exception {
                        LivingVideoRequest video = new LivingVideoRequest(fromPage, gameId);
                        String reqEncodeBase64 = AESUtil.encrypt(CommonUtil.getEncodedValue(video.getKeyType()), video.toString());
                        return RetrofitManager.get(LivingRoomService.class)
                                .getVideoRecommend(reqEncodeBase64, video.getKeyType(), LanguageUtil.getSystemLcid(), tabId, pageIndex);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds channel parameters from the ids, base parameter, country, numeric locale id and app
     * language, with a fixed searchType of 1.
     */
    @Override
    public Observable<LiveChannelStaticVo> getLiveChannelStatic(long channelId, long anchorId) {
        LiveChannelToCParam mParam = new LiveChannelToCParam();
        mParam.anchorId = anchorId;
        mParam.channelId = channelId;
        mParam.baseParam = RepositoryUtil.buildBaseParam();
        mParam.countryCode = RegionProvider.getCountry();
        // A null or non-numeric locale id makes parseInt throw NumberFormatException and lcid
        // falls back to 0; e.g. "25" gives 25, "en" gives 0.
        try {
            mParam.lcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mParam.lcid = 0;
        }

        mParam.language = AppProvider.getAppInfo().getLanguage();
        mParam.searchType = 1;

        // retry(2) resubscribes up to twice, so at most three attempts are made before an error
        // reaches the subscriber.
        return NS.get(LivingRoomServiceNew.class)
            .liveChannelStatic(mParam)
            .retry(2)
            .subscribeOn(Schedulers.io());
    }

    /**
     * Same parameters and lcid fallback of 0 as getLiveChannelStatic, but asks for the dynamic
     * channel data.
     */
    @Override
    public Observable<LiveChannelDynamicVo> getLiveChannelDynamic(long channelId, long anchorId) {
        LiveChannelToCParam mParam = new LiveChannelToCParam();
        mParam.anchorId = anchorId;
        mParam.channelId = channelId;
        mParam.baseParam = RepositoryUtil.buildBaseParam();
        mParam.countryCode = RegionProvider.getCountry();
        try {
            mParam.lcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            mParam.lcid = 0;
        }

        mParam.language = AppProvider.getAppInfo().getLanguage();
        mParam.searchType = 1;

        // Also retried up to twice before an error is passed on.
        return NS.get(LivingRoomServiceNew.class)
            .liveChannelDynamic(mParam)
            .retry(2)
            .subscribeOn(Schedulers.io());
    }

    /**
     * Here a locale id that fails to parse falls back to 1000, not the 0 used by the channel
     * calls.
     */
    @Override
    public Observable<OfflineRecommendRsp> getOfflineRecommend(long roomType, long roomId, String localSet, long anchorId) {
        int lcid;
        try {
            lcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            lcid = 1000;
        }
        OfflineRecommendReq mOfflineReq = new OfflineRecommendReq();
        mOfflineReq.setBaseParam(RepositoryUtil.buildBaseParam());
        mOfflineReq.setRoomType(roomType);
        mOfflineReq.setRoomId(roomId);
        mOfflineReq.setLicd(lcid);
        mOfflineReq.setGroup(localSet);
        mOfflineReq.setAnchorId(anchorId);
        mOfflineReq.setRegion(RegionProvider.getRegion());
        mOfflineReq.setMid(CommonUtil.getAndroidId());
        // Besides the arguments, the request carries the region and the device Android id from the
        // shared providers.
        return NS.get(LivingRoomServiceJavaNs.class)
                .getOfflineRecommendV3(mOfflineReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Every argument is passed through as given, including the caller-supplied lcid, which is not
     * parsed here; region, device Android id and base parameter are added.
     */
    @Override
    public Observable<LiveRoomListView> getLiveRoomList(int isBuy, long roomType, int lcid, long roomId, int isNewer,
                                                        int shortTimeRecommend, String localSet) {
        ExitLiveRoomRecommendParam mExitLiveRoomRecommendParam = new ExitLiveRoomRecommendParam();
        mExitLiveRoomRecommendParam.setBaseParam(RepositoryUtil.buildBaseParam());
        mExitLiveRoomRecommendParam.setIsBuy(isBuy);
        mExitLiveRoomRecommendParam.setRoomType(roomType);
        mExitLiveRoomRecommendParam.setLcid(lcid);
        mExitLiveRoomRecommendParam.setRoomId(roomId);
        mExitLiveRoomRecommendParam.setIsNewer(isNewer);
        mExitLiveRoomRecommendParam.setShortTimeRecommend(shortTimeRecommend);
        mExitLiveRoomRecommendParam.setRegion(RegionProvider.getRegion());
        mExitLiveRoomRecommendParam.setMid(CommonUtil.getAndroidId());
        mExitLiveRoomRecommendParam.setGroup(localSet);
        return NS.get(LivingRoomServiceJavaNs.class)
                .getExitLiveRoomRecommend(mExitLiveRoomRecommendParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Looks up the air-raid event for an anchor on behalf of the current user, with the result
     * delivered on the main thread.
     */
    @Override
    public Observable<GetAirRaidEventRsp> getAirRaidEvent2(long anchorId) {
        GetAirRaidEventReq getAirRaidEventReq = new GetAirRaidEventReq(RepositoryUtil.buildUserId(), anchorId);
        return NS.get(LivingRoomServiceNs.class)
                .getAirRaidEvent(getAirRaidEventReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * countryCode is sent as the region code, roomId as the current room id and udbId as the udb
     * user id.
     */
    @Override
    public Observable<ExitRoomRecommendResponse> getExitRoomRecommend(long anchorId, long udbId, long gameId, String countryCode, String language,
                                                                      long roomId, String localSet) {
        ExitRoomRecommendParam exitRoomRecommendParam = new ExitRoomRecommendParam();
        exitRoomRecommendParam.setBaseParam(RepositoryUtil.buildBaseParam());
        exitRoomRecommendParam.setAnchorId(anchorId);
        exitRoomRecommendParam.setUdbUserId(udbId);
        exitRoomRecommendParam.setGameId(gameId);
        exitRoomRecommendParam.setRegionCode(countryCode);
        exitRoomRecommendParam.setLanguage(language);
        exitRoomRecommendParam.setCurrentRoomId(roomId);
        exitRoomRecommendParam.setGroup(localSet);
        return NS.get(LivingRoomServiceJavaNs.class)
                .exitRoomRecommend(exitRoomRecommendParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks for watch-together ad data for one anchor uid on behalf of the current user.
     */
    @Override
    public Observable<ADWatchTogetherDataRsp> getAdWatchTogetherData(long anchorUid) {
        ADWatchTogetherDataReq mADWatchTogetherDataReq = new ADWatchTogetherDataReq();
        mADWatchTogetherDataReq.setTUser(RepositoryUtil.buildUserId());
        mADWatchTogetherDataReq.setLAnchorUID(anchorUid);
        return NS.get(LivingRoomServiceNs.class)
                .getADWatchTogetherData(mADWatchTogetherDataReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * idList is sent as the excludeVids list; the system lcid is used as the language instead of a
     * caller value.
     */
    @Override
    public Observable<LiveVideoListView> getLiveVideoListByIds(long anchorId, int gameId, ArrayList<Long> idList) {
        VideoPageRecommendReq mParam = new VideoPageRecommendReq();
        mParam.anchorId = anchorId;
        mParam.baseParam = RepositoryUtil.buildBaseParam();
        mParam.language = LanguageUtil.getSystemLcid();
        mParam.gameId = gameId;
        mParam.excludeVids = idList;

        return NS.get(LivingRoomServiceJavaNs.class)
                .videoRecommend(mParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Requests replay recommendations ten per page; requestContext is passed through unchanged as
     * the page context.
     */
    @Override
    public Observable<LiveVideoListView> getLiveVideoListByBytes(long anchorId, int gameId, int anchorLcid, byte[] requestContext) {
        GetReplayRecommendForPersonalPageReq mParam = new GetReplayRecommendForPersonalPageReq();
        mParam.baseParam = RepositoryUtil.buildBaseParam();
        mParam.anchorId = anchorId;
        mParam.language = LanguageUtil.getSystemLcid();
        mParam.gameId = gameId;
        mParam.anchorLcid = anchorLcid;
        mParam.pageSize = 10;
        mParam.pageContext = requestContext;
        return NS.get(LivingRoomServiceJavaNs.class)
                .getReplayRecommendVideo(mParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * interval and videoType are passed unchanged along with the anchor uid and current user.
     */
    @Override
    public Observable<GetRealtimeReplayRsp> getRealtimeReplay2(long anchorUid, int interval, int videoType) {
        GetRealtimeReplayReq request = new GetRealtimeReplayReq();
        request.setTUser(RepositoryUtil.buildUserId());
        request.setLAnchorUID(anchorUid);
        request.setIInterval(interval);
        request.setIVideoType(videoType);

        return NS.get(LivingRoomServiceNs.class)
                .getRealtimeReplay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<HotWordsRsp> getHotWords(long langId, boolean useNs) {
        GetByLanguageReq req = new GetByLanguageReq();
        req.setUser(RepositoryUtil.buildUserId());
        req.setILangId(langId);
        // useNs picks which service sends the same request: BarrageServiceNs when true, the
        // Retrofit BarrageService otherwise; both then get the same schedulers.
        Observable<HotWordsRsp> request = useNs
                ? NS.get(BarrageServiceNs.class).getHotWords(req)
                : RetrofitManager.get(BarrageService.class).getHotWords(req);
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads exit-recommendation operator config for a room, using only the base parameter and the
     * room id.
     */
    @Override
    public Observable<OperatorConfigTimeList> getExitRecommendOperatorConfig(long roomId) {
        GetExitLiveRoomRecommendOperatorConfigReq req = new GetExitLiveRoomRecommendOperatorConfigReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRoomId(roomId);
        return NS.get(LivingRoomServiceJavaNs.class)
                .getExitLiveRoomRecommendOperatorConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
