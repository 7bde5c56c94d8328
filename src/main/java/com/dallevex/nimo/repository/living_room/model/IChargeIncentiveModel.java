package com.dallevex.nimo.repository.living_room.model;

import com.dallevex.mtp.hyns.NSResponse;
import com.calnorel.wup.nimo_buss.FirstChargeActiveRsp;

import io.reactivex.Observable;

public interface IChargeIncentiveModel {
    /**
     * Unlike most models here, the reply comes wrapped in NSResponse, and uid is a String rather
     * than a long.
     */
    Observable<NSResponse<FirstChargeActiveRsp>> activateFirstCharge(long currentRoomId, String uid, long anchorId, boolean switchStatus);
}
