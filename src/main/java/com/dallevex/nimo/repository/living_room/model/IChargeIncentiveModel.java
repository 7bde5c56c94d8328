package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.mtp.hyns.NSResponse;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;

import io.reactivex.Observable;

public interface IChargeIncentiveModel {
    /**
     * Unlike most models here, the reply comes wrapped in NSResponse.
     */
    Observable<NSResponse<FirstChargeActiveRsp>> activateFirstCharge(long anchorId, String anchorCountry, long anchorLangId, boolean isEnter);
}
