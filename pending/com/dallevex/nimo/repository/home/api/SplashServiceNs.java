package com.dallevex.nimo.repository.home.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
import com.calnorel.wup.nimo_buss.FlashListView;
import com.calnorel.wup.nimo_buss.FlashParam;

import io.reactivex.Observable;

import retrofit2.http.Body;

@NSApi(protocol = WupProtocol.class)
@WupServant("nimojavaui")
public interface SplashServiceNs {
    /**
     * Fetches the splash settings through the flashViews function on the nimojavaui servant.
     */
    @WupFunc("flashViews")
    Observable<FlashListView> getSplashConfig(@Body FlashParam param);
}
