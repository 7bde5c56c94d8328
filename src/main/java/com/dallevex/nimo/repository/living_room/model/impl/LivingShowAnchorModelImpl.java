/*
 * Fetches detail data about an anchor: profile info, badge info, royal level and upgrade info,
 * relationship data, report reasons and noble info. Most calls go straight to a Retrofit or NS
 * service. The badge and royal calls instead start from Observable.just(true) and build a request
 * object inside flatMap. They encrypt that object's toString() with AESUtil, using a key from
 * CommonUtil.getEncodedValue(keyType), and send the ciphertext together with the keyType. The
 * class has no fields, so the methods are independent of each other.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.living_room.api.FansGroupService;
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService;
import com.dallevex.nimo.repository.living_room.bean.ReasonResponse;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;
import com.dallevex.nimo.repository.living_room.model.ILivingShowAnchorDetailModel;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.repository.living_room.request.SubscribeService;
import com.dallevex.nimo.repository.living_room.request.UserBadgeInfoReq;
import com.dallevex.nimo.repository.living_room.request.UserRoyalInfoReq;
import com.dallevex.nimo.repository.living_room.request.UserRoyalLevelReq;
import com.dallevex.nimo.repository.mine.api.LivingShowAnchorDetailService;
import com.dallevex.nimo.repository.mine.api.RoyalNsService;
import com.dallevex.nimo.repository.mine.request.UserInfoUnAesRequest;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.AESUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.noble.GetNobleInfoReq;
import com.calnorel.wup.noble.GetNobleInfoRsp;

import huya.com.network.manager.RetrofitManager;
import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class LivingShowAnchorModelImpl implements ILivingShowAnchorDetailModel {

    /**
     * Resolves the service through RetrofitManager on each call, since this class keeps no field
     * for it. Only getUserPageUserInfo uses it.
     */
    private LivingShowAnchorDetailService getAnchorDetailService() {
        return RetrofitManager.get(LivingShowAnchorDetailService.class);
    }

    /**
     * Sends the presenter's uid in a UserInfoUnAesRequest, without passing through AESUtil as the
     * badge and royal calls do. The service's response is emitted without HttpResultFunc.
     */
    @Override
    public Observable<UserPageUserInfoRsp> getUserPageUserInfo(long presenterUid) {

        UserInfoUnAesRequest request = new UserInfoUnAesRequest(presenterUid);

        return getAnchorDetailService()
                .getUserInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<UserBadgeInfoRsp> getUserBadgeInfo2(long presenterUid) {
        // The just(true) start with subscribeOn defers building and encrypting the payload until
        // subscription. That work then runs on Schedulers.io(), not on the caller's thread. The
        // Boolean value is ignored.
        Observable<UserBadgeInfoRsp> response = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<UserBadgeInfoRsp>>() {
                    @Override
                    public ObservableSource<UserBadgeInfoRsp> apply(Boolean response) throws Exception {
                        return requestUserBadgeInfo(response);
                    }

                    private ObservableSource<UserBadgeInfoRsp> requestUserBadgeInfo(Boolean response) throws Exception {
                        UserBadgeInfoReq payload = new UserBadgeInfoReq();
                        payload.uid = presenterUid;
                        // The AES key comes from the payload's keyType via
                        // CommonUtil.getEncodedValue, and the plaintext is payload.toString(). The
                        // same keyType is sent to the server beside the ciphertext. An exception
                        // from encrypt inside apply ends the stream in onError.
                        String encryptedPayload = AESUtil.encrypt(CommonUtil.getEncodedValue(payload.getKeyType()), payload.toString());

                        // The inner request has no scheduler of its own, so it is subscribed on
                        // the io thread where just(true) emits. The observeOn below then moves its
                        // results to the main thread.
                        Observable<UserBadgeInfoRsp> observable = RetrofitManager.get(FansGroupService.class)
                                .getUserBadgeInfo(encryptedPayload, payload.getKeyType())
                                .map(new HttpResultFunc<UserBadgeInfoRsp>());
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        return response;
    }

    /**
     * Delegates to FollowMgr and adds no schedulers, so threading is whatever the Observable
     * returned by FollowMgr already applies.
     */
    @Override
    public Observable<RelationOptionResponse> getAnchorDetailInfo(long presenterUid) {
        return FollowMgr.getRelationShipAndFanCount2(presenterUid);
    }

    /**
     * Same reasons lookup as the getReportReason methods of the report models, with HttpResultFunc
     * producing the ReasonResponse.
     */
    @Override
    public Observable<ReasonResponse> getReportReason4(ReportReasonRequest request) {
        return RetrofitManager.get(LivingRoomReportService.class)
                .getReportReason(request)
                .map(new HttpResultFunc<ReasonResponse>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserRoyalLevelRsp> getUserRoyalLevel2(long presenterUid) {
        // The same deferred pattern as getUserBadgeInfo2: encryption happens on subscribe, on
        // Schedulers.io().
        Observable<UserRoyalLevelRsp> response = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<UserRoyalLevelRsp>>() {
                    @Override
                    public ObservableSource<UserRoyalLevelRsp> apply(Boolean ignored) throws Exception {
                        return requestUserRoyalLevel(ignored);
                    }

                    private ObservableSource<UserRoyalLevelRsp> requestUserRoyalLevel(Boolean ignored) throws Exception {
                        UserRoyalLevelReq payload = new UserRoyalLevelReq();
                        payload.uid = presenterUid;
                        // Same key and payload scheme as the badge call, but the ciphertext is
                        // sent to SubscribeService.getUserRoyalLevel.
                        String encryptedPayload = AESUtil.encrypt(CommonUtil.getEncodedValue(payload.getKeyType()), payload.toString());
                        Observable<UserRoyalLevelRsp> observable = RetrofitManager.get(SubscribeService.class)
                                .getUserRoyalLevel(encryptedPayload, payload.getKeyType())
                                .map(new HttpResultFunc<UserRoyalLevelRsp>());
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        return response;
    }

    /**
     * Deferred like getUserRoyalLevel2: the payload is built and encrypted on Schedulers.io() at
     * subscription, then sent with the app language to getRoyalRenewUpgradeInfo.
     */
    @Override
    public Observable<UserRoyalUpgradeInfoRsp> getUserRoyalUpgradeInfo(long presenterUid) {

        Observable<UserRoyalUpgradeInfoRsp> response = Observable.just(true)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<Boolean, ObservableSource<UserRoyalUpgradeInfoRsp>>() {
                    @Override
                    public ObservableSource<UserRoyalUpgradeInfoRsp> apply(Boolean ignored) throws Exception {
                        return requestUserRoyalUpgradeInfo(ignored);
                    }

                    private ObservableSource<UserRoyalUpgradeInfoRsp> requestUserRoyalUpgradeInfo(Boolean ignored) throws Exception {
                        UserRoyalInfoReq payload = new UserRoyalInfoReq();
                        String encryptedPayload = AESUtil.encrypt(CommonUtil.getEncodedValue(payload.getKeyType()), payload.toString());
                        Observable<UserRoyalUpgradeInfoRsp> observable = RetrofitManager.get(SubscribeService.class)
                                .getRoyalRenewUpgradeInfo(encryptedPayload, AppProvider.getAppInfo().getLanguage(), payload.getKeyType())
                                .map(new HttpResultFunc<UserRoyalUpgradeInfoRsp>());
                        return observable;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
        return response;
    }

    /**
     * Requests noble info for the current user and emits the raw GetNobleInfoRsp. A true
     * iNeedAllConfig is sent as 1 and false as 0.
     */
    @Override
    public Observable<GetNobleInfoRsp> getNobleInfo2(boolean iNeedAllConfig) {
        GetNobleInfoReq param = new GetNobleInfoReq();
        param.tUser = RepositoryUtil.buildUserId();
        param.iNeedAllConfig = iNeedAllConfig ? 1 : 0;

        return NS.get(RoyalNsService.class).getNobleInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
