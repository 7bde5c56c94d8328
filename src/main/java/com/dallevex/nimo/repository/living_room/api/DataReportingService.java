/*
 * Single call that posts a watch-time update and gets back seven-day watch data.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.living_room.bean.Watch7DayData;
import com.dallevex.nimo.repository.living_room.request.UpdateWatchTimeRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DataReportingService {
    /**
     * A plain Retrofit POST to a fixed absolute URL, with the request object serialized as the
     * body.
     */
    @POST("https://label-api.example/oversea/app/label/v1/watch7days")
    Observable<Watch7DayData> UpdateWatchTimeService(@Body UpdateWatchTimeRequest updateWatchTimeRequest);
}
