package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;

import io.reactivex.Observable;

public interface IAnchorAssociateRecommendModel {

    /**
     * Takes the uid, room id and anchor id as three plain longs, so passing them in the wrong
     * order still compiles.
     */
    Observable<AnchorAssociateRecommendRsp> getAnchorAssociateRecommend(long uid, long roomId, long anchorId);
}
