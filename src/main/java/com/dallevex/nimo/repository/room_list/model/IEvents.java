/*
 * Declares the event and competition calls that EventsDataHelper implements: fetching events for a
 * game type, reserving and cancelling a competition, and subscribing to an event.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;

import io.reactivex.Observable;

public interface IEvents {

    Observable<ReserveCompetitionResponse> reserveCompetition3(long competitionId);

    Observable<EventsDataBean> fetchEvents(String gameType);

    Observable<ReserveCompetitionResponse> cancelReserveCompetition3(long competitionId);

    Observable<ActivitySubRsp> subscribeEvent2(long id);
}
