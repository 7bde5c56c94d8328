/*
 * Fetches the personal package list with one Retrofit POST of a PackageListRequest body to a fixed
 * billing URL, returning a PackageBean.
 */
package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.request.PackageListRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PackageService {
    @POST("https://billing.example/oversea/app/api/v1/package/getPersonalPackageList")
    Observable<PackageBean> getPersonalPackageList(@Body PackageListRequest packageListRequest);
}
