/*
 * Supplies the data for the anchor center screen. getAnchorItem reads the bundled
 * anchor_center.json asset with Gson on the io scheduler. For items of type 1 it fills in the
 * display text and the icon, both found by resource name in the app package. The other methods
 * forward to network services through RetrofitManager or NS, and level details come from an
 * AnchorLevelModelImpl created by the constructor. Results are delivered on the Android main
 * thread.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.account.bean.UserSignContractInfoRsp;
import com.dallevex.nimo.repository.mine.api.AnchorCenterService;
import com.dallevex.nimo.repository.mine.api.GetWhatsAppUrlService;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.repository.mine.bean.AnchorItemBean;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.model.IAnchorCenterModel;
import com.dallevex.nimo.repository.mine.model.IAnchorLevelModel;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.LivingRoomRecordRequest;
import com.dallevex.nimo.repository.payments.api.WhiteListService;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.BlackWhiteListReq;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.nimobase.UserId;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AnchorCenterModelImpl implements IAnchorCenterModel {
    private static final String anchorCenterConfigFile = "anchor_center.json";
    /**
     * One level model per instance, created in the constructor and used only by
     * getAnchorLevelDetail.
     */
    private IAnchorLevelModel anchorLevelModel;

    public AnchorCenterModelImpl() {
        anchorLevelModel = new AnchorLevelModelImpl();
    }

    @Override
    public Observable<AnchorItemBean> getAnchorItem() {
        // The just(true) value is only a trigger, so the asset read in map runs on the io thread
        // chosen by subscribeOn below.
        return Observable.just(true)
            .map(new Function<Boolean, AnchorItemBean>() {
                @Override
                public AnchorItemBean apply(Boolean aBoolean) throws Exception {
                    AnchorItemBean anchorItemBean = null;
                    InputStream is = null;
                    try {
                        is = AppProvider.getContext().getAssets().open(anchorCenterConfigFile);
                        JsonReader reader = new JsonReader(new InputStreamReader(is));
                        Gson gson = new Gson();
                        anchorItemBean = gson.fromJson(reader, AnchorItemBean.class);

                        for (AnchorCenterItemDataBean childItem : anchorItemBean.getAnchorItemBeanList()) {
                            // Only type 1 items are resolved; items of any other type keep their
                            // JSON values as loaded.
                            switch (childItem.getType()) {
                                case 1:
                                    String resStr = childItem.getContent();
                                    // getIdentifier returns 0 when no string of that name exists,
                                    // so showContent is left unset rather than failing.
                                    int resId = AppProvider.getContext().getResources().getIdentifier(resStr, "string", AppProvider.getPackageName2());
                                    if (resId > 0) {
                                        String transStr = AppProvider.getContext().getResources().getString(resId);// 将资源名转换为资源id再获取文本
                                        childItem.setShowContent(transStr);
                                    }

                                    // Icon names get an "ic_" prefix: an iconIdName of "live" is
                                    // looked up as drawable ic_live, and a missing drawable leaves
                                    // iconResId unset.
                                    int drawableId = AppProvider.getContext().getResources().getIdentifier("ic_" + childItem.getIconIdName(), "drawable", AppProvider.getPackageName2());
                                    if (drawableId > 0) {
                                        childItem.setIconResId(drawableId);
                                    }

                                    break;
                            }
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the asset stream even when parsing throws,
                        // and a failing close is only printed.
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return anchorItemBean;
                }
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<LiveRoomRecordResponse> getLiveRoomRecord(long anchorId, String language) {
        LivingRoomRecordRequest request = new LivingRoomRecordRequest();
        request.setAnchorId(anchorId);
        request.setLanguage(language);
        // anchorId and language go both in the request body and as separate arguments to
        // gotoLivingRoom.
        return RetrofitManager.get(AnchorCenterService.class)
            .gotoLivingRoom(request, anchorId, language)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AnchorLevelDetailData> getAnchorLevelDetail(UserId user) {
        // Any threading comes from getLevelDetail; this method adds none of its own.
        return anchorLevelModel.getLevelDetail(user);
    }

    @Override
    public Observable<UserSignContractInfoRsp> checkUnionAccountSign(CheckUnionAccountRequest request) {
        // The uid is read from the signed-in user's info at call time, not from the request.
        long uid = AppProvider.getUserInfo().getUserId();
        return RetrofitManager.get(GetWhatsAppUrlService.class).getUserSignContractInfo(request, uid, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BlackWhiteListRsp> getBlackWhiteList() {
        BlackWhiteListReq request = new BlackWhiteListReq();
        request.setTUserId(RepositoryUtil.buildUserId());

        // The request lists exactly one function ID, 10058, so the reply covers only that
        // function.
        ArrayList<Long> functionIDs = new ArrayList<>();
        functionIDs.add(10058L);
        request.setVFunctionIDs(functionIDs);

        return NS.get(WhiteListService.class).getCoinDealerWhiteList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
