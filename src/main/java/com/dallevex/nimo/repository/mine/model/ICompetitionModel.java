/*
 * Reactive contract for the match schedule: three calls emit a CompetitionListResponse (by date,
 * on refresh, on loading more) and two change a reservation.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;

import io.reactivex.Observable;

/**
 * Description 赛事中心Model
 */

public interface ICompetitionModel {
    Observable<CompetitionListResponse> getCompetitionByDate(CompetitionDateRequest request);
    Observable<CompetitionListResponse> refreshCompetitionList2(CompetitionRefreshRequest request);
    Observable<CompetitionListResponse> loadMoreCompetitions(CompetitionScrollRequest request);
    /**
     * Reserving and cancelling take the same ReserveCompetitionRequest and emit the same response
     * type, so the method called, not the request, decides which action happens.
     */
    Observable<ReserveCompetitionResponse> reserveCompetition2(ReserveCompetitionRequest request);
    Observable<ReserveCompetitionResponse> cancelReserveCompetition2(ReserveCompetitionRequest request);
}
