package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import io.reactivex.Observable;

public interface IShowLikeModel {
    /**
     * useNs picks the NS transport rather than HTTP, as in getFavorInfo2.
     */
    Observable<FavorLiveRsp> favorLive2(int iFavorNum, long roomId, long uid, boolean useNs);

    Observable<GetFavorInfoRsp> getFavorInfo2(long roomId, long uid, boolean useNs);
}
