/*
 * Declares two Retrofit POST calls on the offline-push host that read and change the IM
 * push-notification switch. Each sends a request bean as the body and emits the response bean
 * through an Observable.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.GetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp;
import com.dallevex.nimo.repository.mine.request.GetImNotifiSwitchReq;
import com.dallevex.nimo.repository.mine.request.SetImNotifiSwitchReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushMessageSwitchStatusService {

    @POST("https://offlinepush.live-platform.example/oversea/live/api/v2/offlinepush/pushmessageswitch/obtainIMPushSwitch")
    Observable<GetImNotifiSwitchRsp> getImNotifiSwitch(@Body GetImNotifiSwitchReq getImNotifiSwitchReq);

    /**
     * Despite the Req suffix in its name, this method returns SetImNotifiSwitchRsp, the reply
     * bean.
     */
    @POST("https://offlinepush.live-platform.example/oversea/live/api/v2/offlinepush/pushmessageswitch/changeIMPushSwitchStatus")
    Observable<SetImNotifiSwitchRsp> setImNotifiSwitchReq(@Body SetImNotifiSwitchReq setImNotifiSwitchReq);
}
