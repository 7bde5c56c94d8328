/*
 * GET queries for the rich-family activity: the activity type for a user, and the area's top
 * families. Both pass uid and countryCode as query parameters.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.repository.account.bean.CheckIsFamilyActivityRsp;
import com.dallevex.nimo.repository.account.bean.FamilyTop3HttpRsp;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface FamilyHttpService {
    /**
     * Query values are added to the URL, so uid 42 and "ID" give ?uid=42&countryCode=ID.
     */
    @GET("https://sail-rank.stream.example/activity/richfamily/rank/type")
    Observable<CheckIsFamilyActivityRsp> checkIsFamilyActivity(@Query("uid") long uid, @Query("countryCode") String countryCode);

    @GET("https://sail-rank.stream.example/activity/richfamily/areaTopFamily")
    Observable<FamilyTop3HttpRsp> checkFamilyTop3(@Query("uid") long uid, @Query("uid") String uid2, @Query("countryCode") String countryCode);
}
