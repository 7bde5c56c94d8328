/*
 * Declares one Retrofit POST that sends an UpdateAppRequest body and emits the parsed UpdateBean
 * through an Observable.
 */
package com.dallevex.nimo.repository.home.api;

import com.dallevex.nimo.repository.home.bean.UpdateBean;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UpdateAppService {
    @POST(value = "https://upgrade.live-app.example/upgrade")
    Observable<UpdateBean> getUpdateInfo( @Body UpdateAppRequest param);
}
