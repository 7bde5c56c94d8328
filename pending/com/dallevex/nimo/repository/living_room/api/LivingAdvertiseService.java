package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.AdverCondistion;
import com.calnorel.wup.nimo_buss.AdvertiseManagerList;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface LivingAdvertiseService {
    /**
     * The call is routed by the WupServant and WupFunc values, so the remote name stays
     * getAdvertiseList even if this method is renamed.
     */
    @WupFunc("getAdvertiseList")
    Observable<AdvertiseManagerList> getAdvertiseList(@Body AdverCondistion params);
}
