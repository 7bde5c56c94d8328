/*
 * A Retrofit interface for the push server's user binding and unbinding, the official-push switch,
 * device binding and the event-topic lookup. Each method POSTs its request object as the body and
 * returns an RxJava Observable of the matching response type.
 */
package com.dallevex.nimo.push.server;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushMessageBindService {


    /**
     * These absolute URLs take the place of the Retrofit base URL. The API version in the path
     * differs by endpoint: v3 for binding, v1 for the switch and device binding, and v2 for
     * topics.
     */
    @POST("https://push.example/oversea/app/api/v3/offlinepush/usermap/bind")
    Observable<PushBindResponse> pushMessageBind(@Body BindPushRequestPush request);

    @POST("https://push.example/oversea/app/api/v3/offlinepush/usermap/unBind")
    Observable<PushUnBindResponse> pushMessageUnBind(@Body UnBindPushRequest request);

    @POST("https://push.example/oversea/app/api/v1/offlinepush/officialPushSwitch/changeStatus")
    Observable<OfficialPushSwitchStateResponse>officialPushSwitchState(@Body OfficialSwitchStatusRequest request);


    @POST("https://push.example/oversea/app/api/v1/offlinepush/deviceMap/bind")
    Observable<DeviceBindResponse> pushDeviceBind(@Body DeviceBindRequest request);


    @POST("https://push.example/oversea/app/api/v2/offlinepush/eventmap/getFirebaseExcludeEventTopic")
    Observable<EventTopicResponse> pushMessageEventTopic(@Body EventTopicRequest requestPush);
}
