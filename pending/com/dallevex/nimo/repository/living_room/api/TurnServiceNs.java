package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultReq;
import com.calnorel.wup.randomgamesservant.GetRandomGamesResultRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface TurnServiceNs {

    /**
     * The types come from randomgamesservant, yet the interface uses "nimoui" like most others
     * here.
     */
    @WupFunc("getRandomGamesResult")
    Observable<GetRandomGamesResultRsp> getRandomGamesResult(@Body GetRandomGamesResultReq req);

}
