/*
 * Fetches an anchor's union information, the current user's union account status and user page
 * info through Retrofit services from RetrofitManager. Each call builds its request from the given
 * id, subscribes on the io scheduler and delivers on the Android main thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.UnionAccountResponse;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse;
import com.dallevex.nimo.repository.mine.api.AnchorUnionService;
import com.dallevex.nimo.repository.mine.api.GetWhatsAppUrlService;
import com.dallevex.nimo.repository.mine.api.LivingShowAnchorDetailService;
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel;
import com.dallevex.nimo.repository.mine.request.AnchorUnionInfoRequest;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.UserInfoUnAesRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnchorUnionModelImpl implements IAnchorUnionModel {
    /**
     * The language is read from the app info at call time, so a change of app language affects the
     * next request.
     */
    @Override
    public Observable<AnchorUnionResponse> getAnchorUnion(long anchorId) {
        AnchorUnionInfoRequest request = new AnchorUnionInfoRequest();
        request.anchorId = anchorId;
        // Besides the body, the anchor id, app language, country and a fixed 0 are passed as
        // separate arguments.
        return RetrofitManager.get(AnchorUnionService.class)
                .getAnchorUnionInfo(request, anchorId, AppProvider.getAppInfo().getLanguage(), RegionProvider.getCountry(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AnchorUnionResponse> getAnchorUnionDetail(long anchorId) {
        // Builds the same request and calls the same endpoint with the same arguments as
        // getAnchorUnion.
        AnchorUnionInfoRequest request = new AnchorUnionInfoRequest();
        request.anchorId = anchorId;
        return RetrofitManager.get(AnchorUnionService.class)
                .getAnchorUnionInfo(request, anchorId, AppProvider.getAppInfo().getLanguage(), RegionProvider.getCountry(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UnionAccountResponse> getUnionAccount() {
        // No field is set on the request before it is sent.
        CheckUnionAccountRequest request = new CheckUnionAccountRequest();
        return RetrofitManager.get(GetWhatsAppUrlService.class)
                .boolUnionAccount(request)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserPageUserInfoRsp> getUserPageInfo(long userId) {
        // The user id goes into a UserInfoUnAesRequest built through its constructor.
        UserInfoUnAesRequest request = new UserInfoUnAesRequest(userId);
        return RetrofitManager.get(LivingShowAnchorDetailService.class)
                .getUserInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
