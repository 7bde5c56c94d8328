/*
 * Declares the HTTP calls for a recorded video's details and its thumbs-up state. It is a Retrofit
 * interface, and each method returns an RxJava Observable of the shared CommonResponseBean
 * envelope. Every endpoint is a full URL, so Retrofit uses it as written instead of joining it to
 * the client's base URL.
 */
package com.dallevex.nimo.repository.demand.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.demand.request.DemandVideoInfoRequest;
import com.dallevex.nimo.repository.demand.request.FavorActionRequest;
import com.dallevex.nimo.repository.demand.request.FavorStatusRequest;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DemandVideoInfoService {

    /**
     * resourceId and language fill the two path placeholders. The same resource id is also carried
     * in the body request, and the caller sets the two copies separately.
     */
    @POST("https://video.app.example/v1/liveVideo/liveVideoInfo/{resourceId}/{language}")
    Observable<CommonResponseBean<DemandVideoInfoBean>> getDemandVideoInfo(@Body DemandVideoInfoRequest request,
                                                                           @Path("resourceId") String resourceId,
                                                                           @Path("language") String language);

    /**
     * favor and favorStatus both decode into the same FavorBean, so one handler can read the count
     * and flag from either call.
     */
    @POST("https://video.app.example/oversea/app/api/v1/thumbs-up/video/favor")
    Observable<CommonResponseBean<FavorBean>> favor(@Body FavorActionRequest request);

    @POST("https://video.app.example/oversea/app/api/v1/thumbs-up/video/isFavor")
    Observable<CommonResponseBean<FavorBean>> favorStatus(@Body FavorStatusRequest request);
}
