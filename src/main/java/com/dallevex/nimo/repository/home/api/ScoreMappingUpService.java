/*
 * Posts a score-mapping request to the recommendation service and emits a BaseBean carrying a
 * Boolean result.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.home.request.ScoreMappingUpRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ScoreMappingUpService {

    @POST("https://recommend.live.example/oversea/live/api/v1/recommend/mappingup")
    Observable<BaseBean<Boolean>> upScoreMapping(@Body ScoreMappingUpRequest request);

}
