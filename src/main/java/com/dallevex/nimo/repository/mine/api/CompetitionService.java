/*
 * Retrofit interface for the event schedule. It loads, refreshes and pages the competition list,
 * and reserves or cancels a reservation for an event. The three list calls all take countryCode,
 * language and lcid path segments and return CompetitionListResponse, so one parser handles every
 * list result. The two reservation calls share a request type and a response type.
 */
package com.dallevex.nimo.repository.mine.api;

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CompetitionService {

    /**
     * The Java parameter locType fills the {countryCode} segment. This is the same endpoint as
     * getCompetitionListByScroll; only the request body type differs, CompetitionDateRequest here
     * versus CompetitionScrollRequest there.
     */
    @POST("https://event.stream.example/oversea/app/api/v2/schedule/scheduleList/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> getCompetitionList(@Body CompetitionDateRequest request,@Path("countryCode") String locType,@Path("language") String language,@Path("lcid") String lcId);

    @POST("https://event.stream.example/oversea/app/api/v2/reservation/reserveEvent")
    Observable<ReserveCompetitionResponse> reserveCompetition(@Body ReserveCompetitionRequest request);

    /**
     * Sends the same ReserveCompetitionRequest as reserveCompetition, so only the endpoint decides
     * whether a reservation is made or cancelled.
     */
    @POST("https://event.stream.example/oversea/app/api/v2/reservation/cancelReserveEvent")
    Observable<ReserveCompetitionResponse> cancelReserveCompetition(@Body ReserveCompetitionRequest request);

    /**
     * 刷新比赛列表
     * @param request
     * @param locType
     * @param language
     * @param lcId
     * @return
     */
    @POST("https://event.stream.example/oversea/app/api/v2/schedule/refresh/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> refreshCompetitionList(@Body CompetitionRefreshRequest request,@Path("countryCode") String locType,@Path("language") String language,@Path("lcid") String lcId);

    /**
     * 获取更多的比赛列表
     * @param request
     * @param locType
     * @param language
     * @param lcId
     * @return
     */
    @POST("https://event.stream.example/oversea/app/api/v2/schedule/scheduleList/{countryCode}/{language}/{lcid}")
    Observable<CompetitionListResponse> getCompetitionListByScroll(@Body CompetitionScrollRequest request,@Path("countryCode") String locType,@Path("language") String language,@Path("lcid") String lcId);
}
