package com.dallevex.nimo.repository.follow.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.GetIntimacyProgressBarParam;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface FansServiceNs {

    /**
     * The remote function name comes from the WupFunc value, not the method name; the servant
     * above applies to every method.
     */
    @WupFunc("getIntimacyProgressBar")
    Observable<GetIntimacyProgressBarResponse> getIntimacyProgressBar(@Body GetIntimacyProgressBarParam param);
}
