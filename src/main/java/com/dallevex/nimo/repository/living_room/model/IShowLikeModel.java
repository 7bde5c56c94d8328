package com.dallevex.nimo.repository.living_room.model;

import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import io.reactivex.Observable;

public interface IShowLikeModel {
    /**
     * A single call covers both directions of the favor state, chosen by is_favor.
     */
    Observable<FavorLiveRsp> favorLive2(int type, long roomId, long uid, boolean is_favor);

    Observable<GetFavorInfoRsp> getFavorInfo2(long roomId, long uid, boolean hasAnchorFollowCount);
}
