package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimo_buss.AnchorAssociateRecommendRsp;

import io.reactivex.Observable;

public interface IAnchorAssociateRecommendModel {

    /**
     * Takes the anchor id, room id and room type as three plain longs, so passing them in the
     * wrong order still compiles.
     */
    Observable<AnchorAssociateRecommendRsp> getAnchorAssociateRecommend(long anchorId, long roomId, long roomType);
}
