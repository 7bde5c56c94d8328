/*
 * Wraps the PK-related NS endpoints: the PK summary for an anchor, a fan list for a user id, and
 * the ridicule item list and ridicule action. Each method builds a request carrying the current
 * user's id from RepositoryUtil.buildUserId(), sends it through ShowAnchorPkServiceNs, maps the
 * response with HttpResultFunc, then runs on the IO scheduler and delivers on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShowAnchorPkServiceNs;
import com.dallevex.nimo.repository.living_room.model.IShowPkModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.DoPKRidiculeReq;
import com.calnorel.wup.nimobase.DoPKRidiculeRsp;
import com.calnorel.wup.nimobase.GetPKRidiculeListReq;
import com.calnorel.wup.nimobase.GetPKRidiculeListRsp;
import com.calnorel.wup.nimobase.PKFanListReq;
import com.calnorel.wup.nimobase.PKFanListRsp;
import com.calnorel.wup.nimobase.PKRidiculeItem;
import com.calnorel.wup.nimobase.PKSummaryReq;
import com.calnorel.wup.nimobase.PKSummaryRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LivingShowPkModelImpl implements IShowPkModel {

    @Override
    public Observable<PKSummaryRsp> getPKSummary2(long lAnchorUpId) {
        PKSummaryReq req = new PKSummaryReq();
        req.setLAnchorUid(lAnchorUpId);
        // The summary is always requested with bFromAnchor false, whatever the caller's role.
        req.setBFromAnchor(false);
        req.setUser(RepositoryUtil.buildUserId());
        // HttpResultFunc is applied before the scheduler operators, so whatever it throws also
        // reaches the subscriber's onError on the main thread.
        return NS.get(ShowAnchorPkServiceNs.class).getPKSummary(req).map(new HttpResultFunc<PKSummaryRsp>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<PKFanListRsp> getPKFanList2(long lUid) {
        PKFanListReq req = new PKFanListReq();
        req.setLUid(lUid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(ShowAnchorPkServiceNs.class).getPKFanList(req).map(new HttpResultFunc<PKFanListRsp>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the same request and calls the same endpoint as getPKFanList2; the three fan-list
     * methods differ only in name.
     */
    @Override
    public Observable<PKFanListRsp> getPKFanRankList(long lUid) {
        PKFanListReq req = new PKFanListReq();
        req.setLUid(lUid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(ShowAnchorPkServiceNs.class).getPKFanList(req).map(new HttpResultFunc<PKFanListRsp>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Same request and endpoint as getPKFanList2 and getPKFanRankList, so all three return the
     * same data for the same uid.
     */
    @Override
    public Observable<PKFanListRsp> getPKFanTopList(long lUid) {
        PKFanListReq req = new PKFanListReq();
        req.setLUid(lUid);
        req.setUser(RepositoryUtil.buildUserId());
        return NS.get(ShowAnchorPkServiceNs.class).getPKFanList(req).map(new HttpResultFunc<PKFanListRsp>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<GetPKRidiculeListRsp> getPKRidiculeList2(long lUid) {
        GetPKRidiculeListReq req = new GetPKRidiculeListReq();
        req.setLAnchorUID(lUid);
        req.setTUser(RepositoryUtil.buildUserId());
        return NS.get(ShowAnchorPkServiceNs.class).getPKRidiculeList(req).map(new HttpResultFunc<GetPKRidiculeListRsp>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<DoPKRidiculeRsp> doPKRidicule2(long anchorUid, PKRidiculeItem pkRidiculeItem) {
        DoPKRidiculeReq req = new DoPKRidiculeReq();
        req.setLAnchorUID(anchorUid);
        req.setTUser(RepositoryUtil.buildUserId());
        // The ridicule item object from the caller is set on the request as is; the request only
        // adds the anchor uid and the current user's id to it.
        req.setTItem(pkRidiculeItem);
        return NS.get(ShowAnchorPkServiceNs.class).doPKRidicule(req).map(new HttpResultFunc<DoPKRidiculeRsp>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
