/*
 * Loads the area list for one language from a fixed HTTPS URL and emits it wrapped in
 * CommonResponseBean.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.common.bean.CommonResponseBean;
import com.dallevex.nimo.repository.home.bean.AreaData;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface AreaListService {
    /**
     * The language argument fills {language}, so "en" requests .../config/areas/en.
     */
    @GET(value = "https://api.live.example/oversea/live/api/v2/config/areas/{language}")
    Observable<CommonResponseBean<AreaData>> loadAreas(@Path(value = "language") String language);
}
