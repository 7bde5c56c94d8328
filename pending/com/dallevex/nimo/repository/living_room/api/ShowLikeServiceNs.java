package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.FavorLiveReq;
import com.calnorel.wup.nimobase.FavorLiveRsp;
import com.calnorel.wup.nimobase.GetFavorInfoReq;
import com.calnorel.wup.nimobase.GetFavorInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Declares the same favorLive and getFavorInfo calls as ShowLikeService with identical types.
 * Callers can switch between the two without changing request objects.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface ShowLikeServiceNs {

    @WupFunc("favorLive")
    Observable<FavorLiveRsp> favorLive(@Body FavorLiveReq req);

    @WupFunc("getFavorInfo")
    Observable<GetFavorInfoRsp> getFavorInfo(@Body GetFavorInfoReq req);
}
