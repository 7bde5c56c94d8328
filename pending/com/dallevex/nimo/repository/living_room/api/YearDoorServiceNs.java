package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetCheckinInfoReq;
import com.calnorel.wup.nimobase.GetCheckinInfoRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Check-in lookup through the hyns WUP protocol on servant "nimoui", using YearDoorService's
 * function name and types.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface YearDoorServiceNs {

    @WupFunc("getCheckinInfo")
    Observable<GetCheckinInfoRsp> getCheckinInfo(@Body GetCheckinInfoReq param);
}
