/*
 * Builds a FirstChargeActiveReq and sends it to getChargeIncentiveBagInfo of
 * ChargeIncentiveServiceNs. The result comes back as the wrapped NSResponse, not unwrapped, with
 * work on io and delivery on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.nimo.repository.living_room.api.ChargeIncentiveServiceNs;
import com.dallevex.nimo.repository.living_room.model.IChargeIncentiveModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.FirstChargeActiveReq;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChargeIncentiveModelImpl implements IChargeIncentiveModel {

    @Override
    public Observable<NSResponse<FirstChargeActiveRsp>> activateFirstCharge(long anchorId, String
            anchorCountry, long anchorLangId, boolean isEnter) {
        FirstChargeActiveReq req = new FirstChargeActiveReq();
        req.anchorId = anchorId;
        // The anchor's country is sent as the charge group, and the anchor language id as the
        // lcid.
        req.chargeGroup = anchorCountry;
        // The pay channel is the same fixed value for every call, whatever the anchor or country.
        req.payChannel = 200;
        req.lcid = anchorLangId;
        // isEnter decides the active flag of the request.
        req.active = isEnter;
        req.baseParam = RepositoryUtil.buildBaseParam();

        return NS.get(ChargeIncentiveServiceNs.class).getChargeIncentiveBagInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
