/*
 * Posts a room activity list request with country code, language and lcid placed in the URL path,
 * and emits the result in CommonResponseBean.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.living_room.bean.OperationActivitiesBean;
import com.dallevex.nimo.repository.living_room.request.OperationActivitiesRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface OperationActivitiesService {
    /**
     * Each String fills the placeholder of the same name, so "ID", "en" and "1033" give
     * .../roomActivityList/ID/en/1033, and Retrofit throws an IllegalArgumentException when a path
     * value is null.
     */
    @POST("https://api.live.example/oversea/live/api/v1/roomActivity/roomActivityList/{countryCode}/{language}/{lcid}")
    Observable<CommonResponseBean<OperationActivitiesBean>> getOperationActivities
            (@Body OperationActivitiesRequest request,@Path(value = "countryCode") String countryCode,@Path(value = "language") String language,@Path(value = "lcid") String lcid);
}
