package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteReq;
import com.calnorel.wup.gamepromoteservant.AcceptGamePromoteRsp;
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoReq;
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Bound to the "nimoui" servant over WUP, the same servant as the gift and emoticon interfaces in
 * this package.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface GamePromoteServiceNs {

    @WupFunc("getGamePromoteInfo")
    Observable<GetGamePromoteInfoRsp> getGamePromoteInfo(@Body GetGamePromoteInfoReq getGamePromoteInfoReq);

    /**
     * The request object is sent as the body. The remote name is "acceptGamePromote" as written.
     */
    @WupFunc("acceptGamePromote")
    Observable<AcceptGamePromoteRsp> acceptGamePromote(@Body AcceptGamePromoteReq req);
}
