/*
 * Gathers the box-gift and gift-pool requests of a living room. Each method fills one request
 * object, in most cases with the current user id from RepositoryUtil. It then calls one method of
 * BoxGiftServiceNs or GiftServiceNs obtained with NS.get and returns the Observable, with work on
 * the io scheduler and delivery on the Android main thread. Every call except
 * getBoxGiftRoomHistory passes the reply through HttpResultFunc before it reaches the caller,
 * while the history call hands on the raw response.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.BoxGiftServiceNs;
import com.dallevex.nimo.repository.living_room.api.GiftServiceNs;
import com.dallevex.nimo.repository.living_room.model.IBoxGiftModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataReq;
import com.calnorel.wup.activityhelpservant.GetActivityHelpDataRsp;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataReq;
import com.calnorel.wup.boxgift.GetBoxGiftRoomHistoryDataRsp;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolReq;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolReq;
import com.calnorel.wup.giftboxstruct.GetLuckyPoolRsp;
import com.calnorel.wup.nimobase.AnchorInfo;
import com.calnorel.wup.nimobase.BlackWhiteListReq;
import com.calnorel.wup.nimobase.BlackWhiteListRsp;
import com.calnorel.wup.nimobase.GetBoxGiftAwardReq;
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp;
import com.calnorel.wup.nimobase.QueryBoxGiftReq;
import com.calnorel.wup.nimobase.QueryBoxGiftRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class BoxGiftModelImpl implements IBoxGiftModel {
    @Override
    public Observable<QueryBoxGiftRsp> queryBoxGift(long anchorId) {
        QueryBoxGiftReq req = new QueryBoxGiftReq();
        req.setTUserId(RepositoryUtil.buildUserId());
        // The anchorId argument is stored as the request's room id; the box-gift service keys the
        // room by the anchor.
        req.setLRoomId(anchorId);

        return NS.get(BoxGiftServiceNs.class).queryBoxGiftEvent(req)
                .map(new HttpResultFunc<QueryBoxGiftRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetBoxGiftAwardRsp> getBoxGiftAward2(long lRoomId) {
        GetBoxGiftAwardReq getBoxGiftAwardReq = new GetBoxGiftAwardReq();
        getBoxGiftAwardReq.setLRoomId(lRoomId);
        getBoxGiftAwardReq.setTUserId(RepositoryUtil.buildUserId());

        // The award call is keyed by room id and user id, so the reply relates to the current user
        // in that room.
        return NS.get(BoxGiftServiceNs.class).getBoxGiftAward(getBoxGiftAwardReq)
                .map(new HttpResultFunc<GetBoxGiftAwardRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetBoxGiftRoomHistoryDataRsp> getBoxGiftRoomHistory(long lRoomId, int page) {
        // The constructor takes the user id, room id and page in that order. The page is passed
        // through without any range check.
        GetBoxGiftRoomHistoryDataReq req = new GetBoxGiftRoomHistoryDataReq(RepositoryUtil.buildUserId(),
                lRoomId, page);
        // No HttpResultFunc step here, so the caller receives the response object exactly as the
        // service emits it.
        return NS.get(BoxGiftServiceNs.class).getBoxGiftRoomHistoryData(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetLuckyPoolRsp> getLuckyPool2(long anchorId) {
        GetLuckyPoolReq req = new GetLuckyPoolReq();
        // The lucky-pool and super-fortune-pool requests carry no user id, only the anchor id in
        // the room id field.
        req.setLRoomId(anchorId);
        return NS.get(GiftServiceNs.class).getLuckyPool(req)
                .map(new HttpResultFunc<GetLuckyPoolRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BlackWhiteListRsp> getBlackWhiteList(long type, int iRoomType, String sLang, long lUid, String sCountry) {
        // The anchor details go into an AnchorInfo. The single type value becomes a one-element
        // function id list, so each call asks about exactly one function.
        BlackWhiteListReq req = new BlackWhiteListReq();
        AnchorInfo anchorInfo = new AnchorInfo();
        anchorInfo.lRoomType = iRoomType;
        anchorInfo.sLang = sLang;
        anchorInfo.lUid = lUid;
        anchorInfo.sCountry = sCountry;
        ArrayList<Long> vFunctionIDs = new ArrayList<>();
        vFunctionIDs.add(type);
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setTAnchorInfo(anchorInfo);
        req.setVFunctionIDs(vFunctionIDs);

        // The request is sent to getLuckyFloatSwitch of GiftServiceNs, not to the box-gift
        // service.
        return NS.get(GiftServiceNs.class).getLuckyFloatSwitch(req)
                .map(new HttpResultFunc<BlackWhiteListRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetSuperFortunePoolRsp> getSuperFortunePool(long anchorId, int showGiftId) {
        GetSuperFortunePoolReq req = new GetSuperFortunePoolReq();
        req.setLRoomId(anchorId);
        // showGiftId is sent as the props id of the pool to read.
        req.setIPropsId(showGiftId);
        return NS.get(GiftServiceNs.class).getFortunePool(req)
                .map(new HttpResultFunc<GetSuperFortunePoolRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetActivityHelpDataRsp> getActivityHelpData2(long lRoomId) {
        GetActivityHelpDataReq req = new GetActivityHelpDataReq();
        req.setLRoomId(lRoomId);
        // The activity help data request carries both the room id and the current user id.
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(GiftServiceNs.class).getActivityHelpData(req)
                .map(new HttpResultFunc<GetActivityHelpDataRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
