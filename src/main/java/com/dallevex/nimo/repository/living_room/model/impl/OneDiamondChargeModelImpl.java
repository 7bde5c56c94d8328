/*
 * Requests the one-diamond recharge activity for an anchor, room and lcid through
 * ChargeIncentiveServiceNs, on the IO scheduler with delivery on the main thread. The request
 * carries a base parameter block from RepositoryUtil.buildBaseParam() instead of the user id used
 * by the other models, and a fixed pay channel; the response is returned unmapped.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ChargeIncentiveServiceNs;
import com.dallevex.nimo.repository.living_room.model.IOneDiamondRechargeModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.OneDiamondActivityReq;
import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class OneDiamondChargeModelImpl implements IOneDiamondRechargeModel {

    @Override
    public Observable<OneDiamondActivityRsp> getOneDiamondActivity(long anchorId, long lcid, int roomType) {
        OneDiamondActivityReq req = new OneDiamondActivityReq();
        req.anchorId = anchorId;
        req.lcid = lcid;
        req.roomType = roomType;
        // The pay channel is a fixed constant, not a parameter, so every request sends the same
        // channel value.
        req.payChannel = 200;
        req.baseParam = RepositoryUtil.buildBaseParam();
        return NS.get(ChargeIncentiveServiceNs.class).getOneDiamondChargeInfo(req)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
