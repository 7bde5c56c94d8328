/*
 * Forwards the anchor's social profile actions to the server: binding, unbinding, listing and
 * showing third-party accounts, editing the bio and streamer description, and reading live room
 * records. Requests are passed through as the caller built them, except in getLiveRoomRecords. The
 * bio update goes through the NS-provided AnchorSocialServiceNS, and the rest through Retrofit
 * services from RetrofitManager.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.api.AnchorCenterService;
import com.dallevex.nimo.repository.mine.api.AnchorSocialService;
import com.dallevex.nimo.repository.mine.api.AnchorSocialServiceNS;
import com.dallevex.nimo.repository.mine.bean.AnchorBindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorStreamerDescEditResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountSwitchResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorUnbindThirdAccountResponse;
import com.dallevex.nimo.repository.mine.model.IAnchorSocialModel;
import com.dallevex.nimo.repository.mine.request.AnchorBindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.AnchorStreamerDescEditRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountDisplaySwitchRequest;
import com.dallevex.nimo.repository.mine.request.AnchorThirdAccountListRequest;
import com.dallevex.nimo.repository.mine.request.AnchorUnbindThirdAccountRequest;
import com.dallevex.nimo.repository.mine.request.LivingRoomRecordRequest;
import com.calnorel.wup.nimo_buss.UpdateUserBioReq;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: 主播社交 Model类
 */
public class AnchorSocialModelImpl implements IAnchorSocialModel {
    /**
     * Every call in this class subscribes on Schedulers.io() and delivers on the Android main
     * thread, so subscribers may update views directly.
     */
    @Override
    public Observable<AnchorBindThirdAccountResponse> bindThirdAccount2(AnchorBindThirdAccountRequest request) {
        // The request is sent as given; nothing is checked or filled in here.
        return RetrofitManager.get(AnchorSocialService.class)
                .bindThirdAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unbinding uses the unBindThirdAccount endpoint of the same AnchorSocialService as binding.
     */
    @Override
    public Observable<AnchorUnbindThirdAccountResponse> unbindThirdAccount(AnchorUnbindThirdAccountRequest request) {
        return RetrofitManager.get(AnchorSocialService.class)
                .unBindThirdAccount(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Display switching maps to setThirdAccountDisplaySwitch, with the request passed through
     * unchanged.
     */
    @Override
    public Observable<AnchorThirdAccountSwitchResponse> switchThirdAccountDisplay(AnchorThirdAccountDisplaySwitchRequest request) {
        return RetrofitManager.get(AnchorSocialService.class)
                .setThirdAccountDisplaySwitch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取主播第三方平台绑定账号列表
     */
    @Override
    public Observable<AnchorThirdAccountListResponse> getThirdAccountList(AnchorThirdAccountListRequest request) {
        // The list comes from the getThirdAccountDetail endpoint.
        return RetrofitManager.get(AnchorSocialService.class)
                .getThirdAccountDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改个人简介
     */
    @Override
    public Observable<UserViewTaf> updateUserBio2(UpdateUserBioReq request) {
        // Unlike the other calls, this one goes through NS rather than RetrofitManager and returns
        // a UserViewTaf.
        return NS.get(AnchorSocialServiceNS.class)
                .updateUserBio(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The description edit goes through AnchorSocialService like the account calls, not through NS
     * like the bio.
     */
    @Override
    public Observable<AnchorStreamerDescEditResponse> editStreamerDesc2(AnchorStreamerDescEditRequest request) {
        return RetrofitManager.get(AnchorSocialService.class)
                .editStreamerDesc(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same request as AnchorCenterModelImpl.getLiveRoomRecord and sends it through
     * AnchorCenterService rather than the social service.
     */
    @Override
    public Observable<LiveRoomRecordResponse> getLiveRoomRecords(long anchorId, String language) {
        LivingRoomRecordRequest request = new LivingRoomRecordRequest();
        request.setAnchorId(anchorId);
        // anchorId and language are sent both in the body and as separate arguments to
        // gotoLivingRoom.
        request.setLanguage(language);
        return RetrofitManager.get(AnchorCenterService.class)
                .gotoLivingRoom(request, anchorId, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
