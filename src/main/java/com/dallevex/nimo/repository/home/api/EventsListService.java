/*
 * Retrofit interface for events: one call loads the event column list for a country, language and
 * lcid, and the other subscribes the account to one activity by id.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.request.EventsRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface EventsListService {
    /**
     * Retrofit puts each path value in place of its {placeholder} and URL-encodes it; a null value
     * makes Retrofit throw instead of sending the request.
     */
    @POST(value = "https://event.live-app.example/oversea/app/api/v2/event/eventColumnsList/{countryCode}/{language}/{lcid}")
    Observable<EventsDataBean> loadEventList(@Path("countryCode") String countryCode,
                                             @Path("language") String language,
                                             @Path("lcid") String lcid,
                                             @Body EventsRequest request);

    /**
     * The long id is written in decimal into the path, and the body is the plain account base
     * request.
     */
    @POST(value = "https://offlinepush.live-app.example/oversea/app/api/v1/offlinepush/activity/subscribe/{activityId}")
    Observable<ActivitySubRsp> subscribeEvent(@Body AccountBaseRequest request,
                                              @Path("activityId") long activityId);
}
