package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp;

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * A single-call interface on the "nimoui" servant. The name sent is the WupFunc string
 * "getInteractiveGiftData".
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface InteractiveGiftServiceNs {

    @WupFunc("getInteractiveGiftData")
    Observable<GetInteractiveGiftDataRsp> getInteractiveGiftData(@Body GetInteractiveGiftDataReq getInteractiveGiftDataReq);
}
