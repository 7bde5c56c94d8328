/*
 * Backs the follow page: it builds each request, sends it through the NS WUP layer or through
 * Retrofit and returns an Observable that subscribes on Schedulers.io and delivers on the Android
 * main thread. Request structs are built when a method is called, on the caller's thread, so
 * parsing errors there surface before any Observable exists, while network work waits for
 * subscription. Most WUP requests carry RepositoryUtil.buildBaseParam(). The new follow list and
 * the page recommendation both map a FollowAllListView through WupFollowAllListDataMapper, so
 * every variant yields the same RefreshFollowListBean as the legacy HTTP list. The class keeps no
 * fields or shared state.
 */
package com.dallevex.nimo.repository.follow.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.converter.WupFollowAllListDataMapper;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.ApiTagConfig;
import com.dallevex.nimo.repository.account.bean.FillLoadMoreFollowListBean;
import com.dallevex.nimo.repository.account.bean.RefreshFollowListBean;
import com.dallevex.nimo.repository.follow.api.FollowService;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.follow.api.FollowVoteService;
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListReq;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListRsp;
import com.calnorel.wup.nimo_buss.FollowAllListParam;
import com.calnorel.wup.nimo_buss.FollowAllListView;
import com.calnorel.wup.nimo_buss.FollowPageRecommendParam;
import com.calnorel.wup.nimo_buss.FollowPageRecommendReq;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedReq;
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp;
import com.calnorel.wup.nimo_buss.GetRecent50LiveRoomReq;
import com.calnorel.wup.nimo_buss.LikeTopicReq;
import com.calnorel.wup.nimo_buss.LikeTopicRsp;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.UnLikeTopicReq;
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomReq;
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusReq;
import com.calnorel.wup.nimobase.GetBatchRoomVoteStatusRsp;

import huya.com.network.manager.RetrofitManager;

import com.dallevex.nimo.repository.account.bean.RecommendAnchorBean;
import com.dallevex.nimo.repository.follow.request.RecommendAnchorRequest;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * This class holds no state, so one instance can serve any number of concurrent calls.
 */
public class FollowListModelImpl implements IFollowListModel {

    @Override
    public Observable<RefreshFollowListBean> refreshFollowList2(boolean newVersion) {
        // newVersion chooses the transport: true calls the WUP fanFollowListForMobile function,
        // and false calls the form-encoded HTTP endpoint with an encrypted body. Both branches end
        // in a RefreshFollowListBean.
        if (newVersion) {
            //调用新接口
            FollowAllListParam param = new FollowAllListParam();
            param.baseParam = RepositoryUtil.buildBaseParam();
            // This asks the server to refresh its cache, matching the refreshCache value of 1 sent
            // by the legacy branch.
            param.refreshCache = 1;
            // A locale id that is not numeric throws NumberFormatException here, which is not
            // caught. It reaches the caller of refreshFollowList2 directly and is not delivered as
            // an Observable error.
            param.languageId = Integer.parseInt(RegionProvider.getLocaleId());
            param.countryCode = RegionProvider.getCountry();
            param.deviceType = 1;
            // Unlike the calls that use subscribeOn first, this chain applies the mapping flatMap
            // before subscribeOn. The io scheduler still applies to the whole upstream, because
            // subscribeOn works wherever it sits.
            return NS.get(FollowServiceNs.class)
                    .fanFollowListForMobile(param)
                    .flatMap(new Function<FollowAllListView, ObservableSource<RefreshFollowListBean>>() {
                        @Override
                        public ObservableSource<RefreshFollowListBean> apply(FollowAllListView followAllListView) throws Exception {
                            // Observable.just wraps the single mapped bean, so each server reply
                            // becomes exactly one emission.
                            return Observable.just(new WupFollowAllListDataMapper().map(followAllListView));
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            //调用旧接口
            RefreshFollowListRequest request = new RefreshFollowListRequest();
            // Starting from just(true) on the io scheduler makes the AES encryption in the flatMap
            // below run off the caller's thread, since the value is emitted on io.
            return Observable.just(true)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<Boolean, ObservableSource<RefreshFollowListBean>>() {
                        @Override
                        public ObservableSource<RefreshFollowListBean> apply(Boolean aBoolean) throws Exception {
                            // The key comes from the request's keyType through
                            // CommonUtil.getEncodedValue, and the plaintext is request.toString().
                            // The ciphertext is then sent as the "body" form field.
                            String aes = AESUtil.encrypt(CommonUtil.getEncodedValue(request.getKeyType()), request.toString());
                            // The same keyType goes alongside as plain text, refreshCache is fixed
                            // at 1 and ApiTagConfig.FOLLOW_LIST becomes the Retrofit Tag.
                            return RetrofitManager.get(FollowService.class)
                                    .refreshFollowList(aes, request.getKeyType(), AppProvider.getAppInfo().getLanguage(), 1, ApiTagConfig.FOLLOW_LIST);

                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public Observable<FillLoadMoreFollowListBean> loadMoreFollowList(LoadMoreFollowListRequest request) {
        // Here the request is both the HTTP body and the source of the {ids} path segment, so its
        // ids must already be set when it is passed in.
        return RetrofitManager.get(FollowService.class)
                .fillLoadMoreFollowList(request, request.getIds(), AppProvider.getAppInfo().getLanguage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RefreshFollowListBean> getFollowPageRecommend(boolean isNewUser, int abGroup) {
        FollowPageRecommendParam param = new FollowPageRecommendParam();
        param.baseParam = RepositoryUtil.buildBaseParam();
        // These two lines identify the viewer twice: by logged-in user id and by the device's
        // Android id from the app context.
        param.udbUserId = AppProvider.getUserInfo().getUserId();
        param.mid = CommonUtil.getAndroidIdFromContext(AppProvider.getContext());
        // true sends 1, false sends 0.
        param.newUser = isNewUser ? 1 : 0;
        // As in refreshFollowList2, a locale id that is not numeric throws here without being
        // caught.
        param.lcid = Integer.parseInt(RegionProvider.getLocaleId());
        // The country code field gets RegionProvider.getRegion() here, whereas refreshFollowList2
        // fills its countryCode from getCountry().
        param.countryCode = RegionProvider.getRegion();
        param.abTestGroup = abGroup;
        return NS.get(FollowServiceNs.class)
                .followPageRecommend(param)
                .flatMap(new Function<FollowAllListView, ObservableSource<RefreshFollowListBean>>() {
                    @Override
                    public ObservableSource<RefreshFollowListBean> apply(FollowAllListView followAllListView) throws Exception {
                        return Observable.just(new WupFollowAllListDataMapper().map(followAllListView));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ActivitySubscribeListRsp> getActivitySubscribeList() {
        ActivitySubscribeListReq req = new ActivitySubscribeListReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        req.regionCountryCode = RegionProvider.getCountry();
        // If the system lcid fails to parse, the stack trace is printed and appLanguage keeps the
        // struct's default value, so the request is still sent.
        try {
            req.appLanguage = Integer.parseInt(LanguageUtil.getSystemLcid());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return NS.get(FollowServiceNs.class)
                .activitySubscribeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveVideoListView> getFollowPageRecommendList(int newUid, int size, byte[] context) {
        FollowPageRecommendReq req = new FollowPageRecommendReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.setRegionCode(RegionProvider.getRegion());
        req.setCountryCode(RegionProvider.getCountry());
        // The first argument, named newUid, is written to pageSize and the second, named size, to
        // pageNum. Callers therefore pass the page size first and the page number second.
        req.setPageSize(newUid);
        req.setPageNum(size);
        req.setPageContext(context);
        req.setLanguage(LanguageUtil.getSystemLcid());
        return NS.get(FollowServiceNs.class)
                .followPageRecommendList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveRoomListView> getRecent50LiveRoom2() {
        GetRecent50LiveRoomReq request = new GetRecent50LiveRoomReq();
        request.baseParam = RepositoryUtil.buildBaseParam();
        request.language = AppProvider.getAppInfo().getLanguage();
        // This parse has a fallback: a locale id such as "abc" prints the exception and sends lcid
        // 0, so the call always goes out.
        try {
            request.lcid = Integer.parseInt(RegionProvider.getLocaleId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            request.lcid = 0;
        }
        return NS.get(FollowServiceNs.class)
                .getRecent50LiveRoom(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetFollowPostFeedRsp> getFollowPostFeed2(int postType, String syncKey, int feedCount) {
        GetFollowPostFeedReq req = new GetFollowPostFeedReq();
        req.setBaseParam(RepositoryUtil.buildBaseParam());
        req.postType = postType;
        req.setSyncKey(syncKey);
        req.setFeedCount(feedCount);
        // This always advertises support for the feature flagged by isSupportAt, whatever post
        // type is asked for.
        req.isSupportAt = 1;
        return NS.get(FollowServiceNs.class)
                .getFollowPostFeed(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LikeTopicRsp> likeTopic3(String topicId) {
        LikeTopicReq req = new LikeTopicReq();
        req.topicId = topicId;
        req.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FollowServiceNs.class)
                .likeTopic(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UnLikeTopicRsp> unlikeTopic(String topicId) {
        UnLikeTopicReq req = new UnLikeTopicReq();
        req.topicId = topicId;
        req.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(FollowServiceNs.class)
                .unLikeTopic(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MyVoiceRoomRsp> getMyVoiceRoomListByPage(int page, int pageSize) {
        MyVoiceRoomReq req = new MyVoiceRoomReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // 按页码拉取
        req.type = 1;
        req.pageSize = pageSize;
        req.pageNum = page;
        return NS.get(FollowServiceNs.class)
                .getMyVoiceRoomList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<MyVoiceRoomRsp> getMyVoiceRoomListByPos(long pos, int pageSize) {
        MyVoiceRoomReq req = new MyVoiceRoomReq();
        req.baseParam = RepositoryUtil.buildBaseParam();
        // 按位置拉取
        req.type = 2;
        req.pageSize = pageSize;
        req.pos = pos;
        return NS.get(FollowServiceNs.class)
                .getMyVoiceRoomList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<GetBatchRoomVoteStatusRsp> getBatchRoomVoteStatus(GetBatchRoomVoteStatusReq request) {
        // This goes through a separate NS service, FollowVoteService, and sends the caller's
        // request as given without adding a base param.
        return NS.get(FollowVoteService.class).getBatchRoomVoteStatusData(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RecommendAnchorBean> getRecommendAnchors(RecommendAnchorRequest request) {
        // This one call is served over plain Retrofit HTTP and not over WUP.
        return RetrofitManager.get(FollowService.class)
                .getRecommendAnchors(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
