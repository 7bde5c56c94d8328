package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import io.reactivex.Observable;

public interface IOneDiamondRechargeModel {
    /**
     * iBiz is a long and iVersion an int, both passed after the room id.
     */
    Observable<OneDiamondActivityRsp> getOneDiamondActivity(long currentRoomId, long iBiz, int iVersion);
}
