package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimobase.GetDecorationInfoListReq;
import com.calnorel.wup.nimobase.GetDecorationInfoListRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * Single call on the "nimoui" servant. funcName must match the remote function name.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface DecorationInfoServiceNs {

    @WupFunc("getDecorationInfoList")
    Observable<GetDecorationInfoListRsp> getDecorationInfoList(@Body GetDecorationInfoListReq request);

}
