/*
 * Wraps the event, competition and rank network calls, building a request object for each and
 * handing it to a service proxy taken from RetrofitManager when the call is made. fetchEvents
 * reads country, language and locale at call time, so a region or language change applies to the
 * next fetch. The reserve and cancel calls send only the schedule id, and subscribeEvent2 sends an
 * empty account request with the event id passed beside it. getTop3Ranks is not declared in
 * IEvents, so code that holds only the interface type cannot reach it.
 */
package com.dallevex.nimo.repository.room_list.model;

import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.repository.account.bean.ActivitySubRsp;
import com.dallevex.nimo.repository.common.request.AccountBaseRequest;
import com.dallevex.nimo.repository.home.api.EventsListService;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.repository.home.request.EventsRequest;
import com.dallevex.nimo.repository.mine.api.CompetitionService;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;
import com.dallevex.nimo.repository.room_list.api.TopRanksService;
import com.dallevex.nimo.repository.room_list.request.TopRankRequest;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Every call returns an Observable that works on Schedulers.io() and delivers on the Android main
 * thread.
 */
public class EventsDataHelper implements IEvents {

    /**
     * The proxy is fetched again on every call rather than kept in a field.
     */
    private EventsListService eventsService() {
        return RetrofitManager.get(EventsListService.class);
    }

    private CompetitionService competitionService() {
        return RetrofitManager.get(CompetitionService.class);
    }

    @Override
    public Observable<EventsDataBean> fetchEvents(String gameType) {
        EventsRequest request = new EventsRequest();
        String country = RegionProvider.getCountry();
        // Despite its name, serialNumber carries the app's language from AppProvider, passed in
        // the second slot of the call.
        String serialNumber = AppProvider.getAppInfo().getLanguage();
        String locale = RegionProvider.getLocaleId();
        // Only the game type goes in the request body; country, language and locale travel as
        // separate arguments.
        request.setGameType(gameType);
        return eventsService().loadEventList(country, serialNumber, locale, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReserveCompetitionResponse> reserveCompetition3(long scheduleId) {
        // Reserve and cancel build the same request from the schedule id; they differ only in the
        // service method they call.
        ReserveCompetitionRequest request = new ReserveCompetitionRequest(scheduleId);
        return competitionService().reserveCompetition(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ReserveCompetitionResponse> cancelReserveCompetition3(long scheduleId) {
        ReserveCompetitionRequest request = new ReserveCompetitionRequest(scheduleId);
        return competitionService().cancelReserveCompetition(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ActivitySubRsp> subscribeEvent2(long eventId) {
        // The request holds no event data of its own; the event id is passed as a separate
        // argument.
        AccountBaseRequest request = new AccountBaseRequest();
        return eventsService().subscribeEvent(request, eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The top three of the home page's random consume rank; the request carries the country and
     * the signed-in user.
     */
    public Observable<Top3RankDataBean> getTop3Ranks() {
        return RetrofitManager.get(TopRanksService.class).homeTopRank(new TopRankRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
