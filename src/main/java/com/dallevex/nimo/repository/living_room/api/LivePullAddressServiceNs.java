package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetLiveRoomInfoReq;
import com.calnorel.wup.nimobase.GetLiveRoomInfoRsp;
import com.calnorel.wup.nimobase.GetPullInfoRsp;
import com.calnorel.wup.nimobase.GetPushInfoReq;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface LivePullAddressServiceNs {

    /**
     * The remote name starts with a capital G, "GetLiveRoomInfo", unlike its Java name
     * getPullInfo. Only the string is sent.
     */
    @WupFunc("GetLiveRoomInfo")
    Observable<GetLiveRoomInfoRsp> getPullInfo(@Body GetLiveRoomInfoReq getLiveRoomInfoReq);

    /**
     * The pull addresses of a room over the long link: the same "GetPullInfo" function that
     * LivePullAddressService calls over HTTP.
     */
    @WupFunc("GetPullInfo")
    Observable<GetPullInfoRsp> getPullInfo(@Body GetPushInfoReq request);
}
