/*
 * Implements IFansModel as a set of independent RxJava calls for fan features: barrage colours,
 * badges, fan discounts and activity switches, fan group and fan ranks, daily gifts, red-dot
 * notices, emoticons and voice-room emoji, and intimacy data. Each method builds a request, fills
 * in user or base parameters from AppProvider or RepositoryUtil, and calls either a Retrofit
 * service through RetrofitManager or an NS service. Most chains map the result through
 * HttpResultFunc, but several hand back the service response as it comes. Every chain ends by
 * observing on the Android main thread. Apart from one module-type constant, no state is shared,
 * so the calls can be made in any order.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.nimo.repository.follow.api.FansServiceNs;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.calnorel.wup.nimo_buss.GetIntimacyProgressBarParam;
import com.calnorel.wup.nimobase.GetEmoticonListReq;
import com.calnorel.wup.nimobase.GetEmoticonListRsp;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.Commons;
import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.living_room.api.FansGroupService;
import com.dallevex.nimo.repository.living_room.api.FansGroupServiceNs;
import com.dallevex.nimo.repository.living_room.api.LivingRoomService;
import com.dallevex.nimo.repository.living_room.api.RedDotNotice;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.BarrageColorsRsp;
import com.dallevex.nimo.repository.living_room.bean.FanActivitySwitchRsp;
import com.dallevex.nimo.repository.living_room.bean.FanDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankReq;
import com.dallevex.nimo.repository.living_room.bean.FanGroupAnchorRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupKeyRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankReq;
import com.dallevex.nimo.repository.living_room.bean.FanGroupUserRankRsp;
import com.dallevex.nimo.repository.living_room.bean.FansDailyGiftRsp;
import com.dallevex.nimo.repository.living_room.bean.FollowBadgeInfoForDiscountRsp;
import com.dallevex.nimo.repository.living_room.bean.LivingWebRsp;
import com.dallevex.nimo.repository.living_room.model.IFansModel;
import com.dallevex.nimo.repository.living_room.request.BadgeListReq;
import com.dallevex.nimo.repository.living_room.request.BarrageColorsReq;
import com.dallevex.nimo.repository.living_room.request.FanActivitySwitchReq;
import com.dallevex.nimo.repository.living_room.request.FanDiscountReq;
import com.dallevex.nimo.repository.living_room.request.FanGroupKeyRankReq;
import com.dallevex.nimo.repository.living_room.request.FanGroupRankReq;
import com.dallevex.nimo.repository.living_room.request.FansDailyGiftReq;
import com.dallevex.nimo.repository.living_room.request.FollowBadgeInfoForDiscountReq;
import com.dallevex.nimo.repository.living_room.request.LivingWebReq;
import com.dallevex.nimo.repository.living_room.request.UpdateBarrageColorsReq;
import com.dallevex.nimo.repository.living_room.request.WearBadgeReq;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.calnorel.wup.nimo_buss.BadgeBaseInfoView;
import com.calnorel.wup.nimo_buss.FansDayIntimateReq;
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp;
import com.calnorel.wup.nimo_buss.FollowBadgeParam;
import com.calnorel.wup.nimo_buss.FollowBadgeView;
import com.calnorel.wup.nimo_buss.GetFanRankListReq;
import com.calnorel.wup.nimo_buss.GetFanRankListRsp;
import com.calnorel.wup.nimo_buss.OperateRedDotResultRsp;
import com.calnorel.wup.nimo_buss.RedDotNoticeRspForWeb;
import com.calnorel.wup.nimo_buss.RedDotReadCallbackParam;
import com.calnorel.wup.nimo_buss.RedDotReadForWebRequestParam;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomReq;
import com.calnorel.wup.useremoticon.GetEmoticonByRoomRsp;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListReq;
import com.calnorel.wup.useremoticon.GetVoiceRoomEmojiListRsp;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiReq;
import com.calnorel.wup.useremoticon.SendVoiceRoomEmojiRsp;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FansModelImpl implements IFansModel {
    /**
     * Used as the module type in both getRedDotNotice and operateRedDot, so the notice that is
     * read and the read callback point at the same module.
     */
    public static final int MODULE_TYPE_FANS = 1;

    @Override
    public Observable<BarrageColorsRsp> getBarrageColors2(long aid) {
        // Both subscribeOn calls in this chain name the io scheduler. In RxJava 2 the one nearest
        // the source decides the subscription thread, so the request starts on io either way.
        BarrageColorsReq request = new BarrageColorsReq();
        request.anchorId = aid;
        return RetrofitManager.get(FansGroupService.class)
                .getBarrageColors(request)
                .subscribeOn(Schedulers.io())
                .map(new HttpResultFunc<BarrageColorsRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> getFanCommonResultByCount(int count, long id) {

        // The count argument is sent as the barrage type for the given anchor id.
        UpdateBarrageColorsReq request = new UpdateBarrageColorsReq();
        request.anchorId = id;
        request.barrageType = count;
        return RetrofitManager.get(FansGroupService.class)
                .updateBarrageColor(request)
                .map(new HttpResultFunc<CommonResponseBean>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BadgeListRsp> getBadgeList2(long aid) {
        BadgeListReq request = new BadgeListReq();
        request.anchorId = aid;
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        // A logged-in user sends their UDB user id as fanId, and a guest sends 0. The same rule is
        // repeated in getFanDiscount, getFanActivitySwitch2, getFollowBadgeInfoForDiscount2 and
        // getFansDayIntimate.
        if(userInfo.isLoggedIn()){
            request.fanId = userInfo.getUdbUserId();
        } else {
            request.fanId = 0;
        }
        // The request goes out as its toString form plus its key type, without the AES step used
        // by getFanCommonResultByUid and getFansDailyGift.
        return RetrofitManager.get(FansGroupService.class)
                .getBadgeList(request.toString(), request.getKeyType())
                .map(new HttpResultFunc<BadgeListRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<CommonResponseBean> getFanCommonResultByUid(final long id) {
        // Starting from just(true) with subscribeOn(io) makes the flatMap body run on the io
        // thread at subscription time. Request building and AES encryption therefore stay off the
        // caller's thread and are redone for each subscription.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<CommonResponseBean>>() {
                    @Override
                    public ObservableSource<CommonResponseBean> apply(Boolean aBoolean) throws Exception {
                        WearBadgeReq request = new WearBadgeReq();
                        request.badgeId = id;
                        // The AES key comes from CommonUtil.getEncodedValue applied to the
                        // request's key type. The encrypted request string is sent together with
                        // the plain key type, so the two values must come from the same request.
                        String encodeValue = CommonUtil.getEncodedValue(request.getKeyType());
                        // AESUtil.encrypt runs inside apply, so if it throws, the exception
                        // reaches the subscriber as an error instead of being thrown to the
                        // caller.
                        String encodeReq = AESUtil.encrypt(encodeValue, request.toString());
                        return RetrofitManager.get(FansGroupService.class)
                                .wearBadge(encodeReq, request.getKeyType())
                                .map(new HttpResultFunc<CommonResponseBean>());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FansDailyGiftRsp> getFansDailyGift(final long anchorId) {

        // Follows the same deferred and encrypted pattern as getFanCommonResultByUid. The only
        // differences are the anchor id in the request and the country sent as an extra argument.
        return Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<FansDailyGiftRsp>>() {
                    @Override
                    public ObservableSource<FansDailyGiftRsp> apply(Boolean aBoolean) throws Exception {
                        FansDailyGiftReq request = new FansDailyGiftReq();
                        request.anchorId = anchorId;
                        String encodeValue = CommonUtil.getEncodedValue(request.getKeyType());
                        String encodeReq = AESUtil.encrypt(encodeValue, request.toString());
                        return RetrofitManager.get(FansGroupService.class)
                                .giftReminder(encodeReq, request.getKeyType(), RegionProvider.getCountry())
                                .map(new HttpResultFunc<FansDailyGiftRsp>());
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetEmoticonByRoomRsp> getEmoticonByRoom2(long anchorId, ArrayList<Integer> emoticonType, long vid, int moduleType) {
        // The room id comes from vid, the user comes from RepositoryUtil.buildUserId, and the
        // emoticon type list is passed through as given.
        GetEmoticonByRoomReq req = new GetEmoticonByRoomReq();
        req.setLRoomId(vid);
        req.setTUser(RepositoryUtil.buildUserId());
        req.setVEmoticonType(emoticonType);
        return NS.get(FansGroupServiceNs.class)
                .getEmoticonByRoom(req)
                .map(new HttpResultFunc<GetEmoticonByRoomRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LivingWebRsp> getLivingWeb(long id) {
        LivingWebReq req = new LivingWebReq();
        req.setRoomId(id);
        // Besides the serialized request and key type, the call sends country, app version name
        // and locale id, so the returned web config can depend on region and app version.
        return RetrofitManager.get(LivingRoomService.class)
                .getLivingWebConfig(req.toString(), req.getKeyType(), RegionProvider.getCountry(), AppProvider.getAppInfo().getVersionName(), RegionProvider.getLocaleId())
                .map(new HttpResultFunc<LivingWebRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RedDotNoticeRspForWeb> getRedDotNotice() {
        // The request combines the shared base parameters with the fans module type. There is no
        // HttpResultFunc step, so subscribers receive the response object exactly as the service
        // returns it.
        RedDotReadForWebRequestParam redDotReadRequest = new RedDotReadForWebRequestParam();
        redDotReadRequest.setBaseParam(RepositoryUtil.buildBaseParam());
        redDotReadRequest.setModuleType(MODULE_TYPE_FANS);
        return NS.get(RedDotNotice.class)
                .getRedDotNoticeForWebRsp(redDotReadRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    //红点上报
    @Override
    public Observable<OperateRedDotResultRsp> operateRedDot(String positon) {
        // Reports that the red dot at the given position has been read, under the same module type
        // that getRedDotNotice queries.
        RedDotReadCallbackParam request = new RedDotReadCallbackParam();
        request.setBaseParam(RepositoryUtil.buildBaseParam());
        request.setModuleType(MODULE_TYPE_FANS);
        request.setPosition(positon);
        return NS.get(RedDotNotice.class)
                .redDotReadCallback(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取关注铭牌资源
     */
    @Override
    public Observable<FollowBadgeView> getFollowBadgeView(long anchorId) {
        // Integer.parseInt runs while the request is being built, before any Observable exists. A
        // non-numeric system LCID therefore throws NumberFormatException straight to the caller
        // rather than through onError.
        FollowBadgeParam req = new FollowBadgeParam(RepositoryUtil.buildBaseParam(), anchorId,  Integer.parseInt(LanguageUtil.getSystemLcid()));
        return NS.get(FollowServiceNs.class)
                .followBadgeInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BadgeBaseInfoView> getBadgeBaseInfo(long anchorId) {
        // The parameters are built exactly as in getFollowBadgeView, including the same parse of
        // the LCID, but they go to the badgeBaseInfo endpoint.
        FollowBadgeParam req = new FollowBadgeParam(RepositoryUtil.buildBaseParam(), anchorId,  Integer.parseInt(LanguageUtil.getSystemLcid()));
        return NS.get(FollowServiceNs.class)
                .badgeBaseInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FanDiscountRsp> getFanDiscount(long anchorId) {
        // Fills anchorId and the login-dependent fanId, then sends the request in its toString
        // form with its key type.
        FanDiscountReq request = new FanDiscountReq();
        request.anchorId = anchorId;
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if(userInfo.isLoggedIn()){
            request.fanId = userInfo.getUdbUserId();
        } else {
            request.fanId = 0;
        }
        return RetrofitManager.get(FansGroupService.class)
                .getFansDiscount(request.toString(), request.getKeyType())
                .map(new HttpResultFunc<FanDiscountRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FanActivitySwitchRsp> getFanActivitySwitch2(long aid) {
        // Uses the same fanId rule as getBadgeList2: the UDB user id when logged in, otherwise 0.
        FanActivitySwitchReq request = new FanActivitySwitchReq();
        request.anchorId = aid;
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo.isLoggedIn()) {
            request.fanId = userInfo.getUdbUserId();
        } else {
            request.fanId = 0;
        }
        return RetrofitManager.get(FansGroupService.class)
                .getFanActivitySwitch(request.toString(), request.getKeyType())
                .map(new HttpResultFunc<FanActivitySwitchRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FollowBadgeInfoForDiscountRsp> getFollowBadgeInfoForDiscount2(long aid) {
        // Builds the same anchor and fan id pair as getFanDiscount, but calls the
        // follow-badge-for-discount endpoint.
        FollowBadgeInfoForDiscountReq request = new FollowBadgeInfoForDiscountReq();
        request.anchorId = aid;
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo.isLoggedIn()) {
            request.fanId = userInfo.getUdbUserId();
        } else {
            request.fanId = 0;
        }
        return RetrofitManager.get(FansGroupService.class)
                .getFollowBadgeInfoForDiscount(request.toString(), request.getKeyType())
                .map(new HttpResultFunc<FollowBadgeInfoForDiscountRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FanGroupRankRsp> getFanGroupRank2(long anchorId, int pageIndex, int pageCount) {
        // Paging values go through unchanged. For example, pageIndex 2 with pageCount 20 asks the
        // server for that page with 20 entries.
        FanGroupRankReq request = new FanGroupRankReq();
        request.anchorId = anchorId;
        request.pageIndex = pageIndex;
        request.pageCount = pageCount;
       return RetrofitManager.get(FansGroupService.class)
                .getFanGroupRank(request.toString(), request.getKeyType())
                .map(new HttpResultFunc<FanGroupRankRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetFanRankListRsp> getFanRankList(long anchorId, int pageIndex, int pageSize) {
        // pageSize is written into the request's pageCount field. The call goes through the NS
        // follow service, and its response is returned without HttpResultFunc.
        GetFanRankListReq request = new GetFanRankListReq();
        request.baseParam = RepositoryUtil.buildBaseParam();
        request.anchorId = anchorId;
        request.pageIndex = pageIndex;
        request.pageCount = pageSize;
        return NS.get(FollowServiceNs.class)
                .getFollowFansRank(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<FanGroupKeyRankRsp> getFanGroupKeyRank2(long anchorId, int pageIndex, int pageCount) {
        // pageIndex is stored as pageId and pageCount as pageLimit. No HttpResultFunc map is
        // applied, so the response reaches subscribers as the service returns it.
        FanGroupKeyRankReq request = new FanGroupKeyRankReq();
        request.anchorId = anchorId;
        request.pageId = pageIndex;
        request.pageLimit = pageCount;
        return RetrofitManager.get(FansGroupService.class)
                .getFanGroupKeyRank(request.toString(), request.getKeyType())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<FanGroupUserRankRsp> getFanGroupUserRank(long anchorId, int pageId) {
        FanGroupUserRankReq request = new FanGroupUserRankReq();
        request.setAnchorId(anchorId);
        request.setPageId(pageId);
        request.setCountryCode(RegionProvider.getCountry());
        // The country code comes from RegionProvider, and the rank type is fixed at 50002 for
        // every call.
        request.setRankType(50002);
        return RetrofitManager.get(FansGroupService.class)
                .getFanGroupTaskUserRank(request.toString(), request.getKeyType())
                .map(new HttpResultFunc<FanGroupUserRankRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FanGroupAnchorRankRsp> getFanGroupAnchorRank(long anchorId, long roomId, int pageId) {
        FanGroupAnchorRankReq request = new FanGroupAnchorRankReq();
        request.setPageId(pageId);
        request.setAnchorId(anchorId);
        request.setRoomId(roomId);
        // The system LCID is sent here as a string. Other methods in this class parse it to an
        // int.
        request.setLang(LanguageUtil.getSystemLcid());
        return RetrofitManager.get(FansGroupService.class)
                .getFanGroupTaskAnchorRank(request.toString(), request.getKeyType())
                .map(new HttpResultFunc<FanGroupAnchorRankRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FansDayIntimateRsp> getFansDayIntimate(long anchorId) {
        // The base parameters and the login-dependent fanId are set before anchorId, and the
        // request is sent over the NS follow service.
        FansDayIntimateReq request = new FansDayIntimateReq();
        request.baseParam = RepositoryUtil.buildBaseParam();
        Commons.UserInfo userInfo = AppProvider.getUserInfo();
        if (userInfo.isLoggedIn()) {
            request.fanId = userInfo.getUdbUserId();
        } else {
            request.fanId = 0;
        }
        request.anchorId = anchorId;
        return NS.get(FollowServiceNs.class)
                .fansDayIntimate(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetVoiceRoomEmojiListRsp> getVoiceRoomEmojiList2(long anchorId) {
        // Asks for the emoji list of an anchor's voice room on behalf of the current user.
        GetVoiceRoomEmojiListReq req = new GetVoiceRoomEmojiListReq();
        req.setLAnchorId(anchorId);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(FansGroupServiceNs.class)
                .getVoiceRoomEmojiList(req)
                .map(new HttpResultFunc<GetVoiceRoomEmojiListRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<SendVoiceRoomEmojiRsp> sendVoiceRoomEmoji2(long anchorId, String emojiCode) {
        // Sends one emoji code to the anchor's voice room. The current user is attached through
        // RepositoryUtil.buildUserId.
        SendVoiceRoomEmojiReq req = new SendVoiceRoomEmojiReq();
        req.setLAnchorId(anchorId);
        req.setSEmojiCode(emojiCode);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(FansGroupServiceNs.class)
                .sendVoiceRoomEmoji(req)
                .map(new HttpResultFunc<SendVoiceRoomEmojiRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetEmoticonListRsp> getUserEmoticonList(long roomId, ArrayList<Integer> emoticonTypes, long anchorId, int businessType, boolean useNs) {
        GetEmoticonListReq req = new GetEmoticonListReq();
        req.setTUser(RepositoryUtil.buildUserId());
        req.setLRoomId(roomId);
        req.setLAnchorId(anchorId);
        req.setIBusinessType(businessType);
        req.setVEmoticonType(emoticonTypes);
        // useNs chooses the transport for the same request object: the NS FansGroupServiceNs when
        // true, the Retrofit FansGroupService when false. Neither branch is mapped through
        // HttpResultFunc.
        Observable<GetEmoticonListRsp> request = useNs
                ? NS.get(FansGroupServiceNs.class).getUserEmoticonList(req)
                : RetrofitManager.get(FansGroupService.class).getUserEmoticonList(req);
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * How close the user is to the anchor's next fan intimacy level.
     */
    public Observable<GetIntimacyProgressBarResponse> getIntimacyProgressBar(long anchorId, long udbUserId) {
        // The UDB user id comes from the caller instead of being read from AppProvider's login
        // state, so the caller decides whose progress is fetched.
        GetIntimacyProgressBarParam param = new GetIntimacyProgressBarParam();
        param.setBaseParam(RepositoryUtil.buildBaseParam());
        param.setUdbUserId(udbUserId);
        param.setAnchorId(anchorId);
        return NS.get(FansServiceNs.class)
                .getIntimacyProgressBar(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
