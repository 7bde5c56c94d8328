package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimo_buss.OneDiamondActivityRsp;

import io.reactivex.Observable;

public interface IOneDiamondRechargeModel {
    /**
     * lcid is a long and roomType an int, both passed after the anchor id.
     */
    Observable<OneDiamondActivityRsp> getOneDiamondActivity(long anchorId, long lcid, int roomType);
}
