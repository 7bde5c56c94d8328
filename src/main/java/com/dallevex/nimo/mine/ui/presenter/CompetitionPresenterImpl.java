/*
 * Drives a competition schedule screen. Each public method builds a request from a competition id,
 * adding PAGE_SIZE where the request takes one, then subscribes to the matching model call and
 * registers the subscription with addDisposable. Each method reads the view once at call time and
 * captures it in its callbacks, so results go to that view instance. The three list methods end
 * with the same steps: hide loading, report onSubscribeResult(false) and set the load-more footer
 * to GONE. The two reservation methods report the returned schedule id and status to the view and
 * broadcast a ReserveCompetitionEvent.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.event.ReserveCompetitionEvent;
import com.dallevex.nimo.mine.ui.view.ICompetitionView;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.model.ICompetitionModel;
import com.dallevex.nimo.repository.mine.model.impl.CompetitionModelImpl;
import com.dallevex.nimo.repository.mine.request.CompetitionDateRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionRefreshRequest;
import com.dallevex.nimo.repository.mine.request.CompetitionScrollRequest;
import com.dallevex.nimo.repository.mine.request.ReserveCompetitionRequest;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.functions.Consumer;

public class CompetitionPresenterImpl extends AbsCompetitionPresenter {
    /**
     * Tag under which LogUtil records this presenter's callback and failure messages.
     */
    private static final String LOG_TAG = "CompetitionPresenterImpl";
    /**
     * Number of schedule entries asked for per call. The same value of 100 goes into the date,
     * scroll and refresh requests.
     */
    private static final int PAGE_SIZE = 100;
    /**
     * Created in the constructor, so each presenter instance talks to its own
     * CompetitionModelImpl.
     */
    private ICompetitionModel model;

    public CompetitionPresenterImpl() {
        this.model = new CompetitionModelImpl();
    }

    @Override
    public void loadCompetition(long competitionId) {
        // Read once and captured by the callbacks; if no view is attached at call time, no request
        // is made at all.
        final ICompetitionView view = getView();
        if (view != null) {
            // Asks for up to PAGE_SIZE schedules for the given competition id through the date
            // request.
            addDisposable(model.getCompetitionByDate(new CompetitionDateRequest(competitionId, PAGE_SIZE))
                    .subscribe(new Consumer<CompetitionListResponse>() {
                        @Override
                        public void accept(CompetitionListResponse competitionListResponse) throws Exception {
                            LogUtil.log(LOG_TAG, "onNext");
                            view.hideLoading();
                            // A null or empty schedule list goes to the error state instead of
                            // being appended to what the view already shows.
                            if (competitionListResponse.data.scheduleList == null || competitionListResponse.data.scheduleList.size() == 0) {
                                view.showError();
                            } else {
                                // The two scroll flags from the response are passed along
                                // unchanged with the list.
                                view.appendCompetitionList(competitionListResponse.data.scheduleList, competitionListResponse.data.canScrollDown, competitionListResponse.data.canScrollUp);
                            }
                            // Runs after both the empty and the non-empty branch, so these closing
                            // calls happen on every successful response.
                            view.onSubscribeResult(false);
                            view.showLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure only showEmpty is called; none of the closing steps of
                            // the success path run here.
                            view.showEmpty();
                        }
                    }));
        }
    }

    @Override
    public void updateCompetitionStatus(long competitionId, final int status) {
        final ICompetitionView view = getView();
        if (view != null) {
            // The scroll request carries the status along with the competition id and PAGE_SIZE.
            addDisposable(model.loadMoreCompetitions(new CompetitionScrollRequest(competitionId, status, PAGE_SIZE))
                    .subscribe(new Consumer<CompetitionListResponse>() {
                        @Override
                        public void accept(CompetitionListResponse competitionListResponse) throws Exception {
                            view.hideLoading();
                            // An empty or null list leaves the shown list untouched, because this
                            // branch does nothing, while the closing calls below still run.
                            if (competitionListResponse.data.scheduleList == null || competitionListResponse.data.scheduleList.size() == 0) {
                            } else {
                                // Unlike loadCompetition, the caller's status is passed to the
                                // view together with the list and the scroll flags.
                                view.showCompetitionList(competitionListResponse.data.scheduleList, status, competitionListResponse.data.canScrollDown, competitionListResponse.data.canScrollUp);
                            }
                            view.onSubscribeResult(false);
                            view.showLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showEmpty();
                        }
                    }));
        }
    }

    @Override
    public void loadCompetitionRanking(long competitionId) {
        final ICompetitionView view = getView();
        if (view != null) {
            // Uses the refresh request with the same id and PAGE_SIZE as the other two list loads.
            addDisposable(model.refreshCompetitionList2(new CompetitionRefreshRequest(competitionId, PAGE_SIZE))
                    .subscribe(new Consumer<CompetitionListResponse>() {
                        @Override
                        public void accept(CompetitionListResponse competitionListResponse) throws Exception {
                            view.hideLoading();
                            // There is no emptiness check here: the schedule list from the
                            // response goes straight to showRefreshedCompetitions, even if it is
                            // null or empty.
                            view.showRefreshedCompetitions(competitionListResponse.data.scheduleList, competitionListResponse.data.canScrollDown, competitionListResponse.data.canScrollUp);
                            view.onSubscribeResult(false);
                            view.showLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.showEmpty();
                        }
                    }));
        }
    }

    @Override
    public void loadCompetitionRewards(long competitionId) {
        final ICompetitionView view = getView();
        if (view != null) {
            // A failed request is only logged. The view is not notified.
            addDisposable(model.reserveCompetition2(new ReserveCompetitionRequest(competitionId))
                    .subscribe(new Consumer<ReserveCompetitionResponse>() {
                        @Override
                        public void accept(ReserveCompetitionResponse reserveCompetitionResponse) throws Exception {
                            // A response without data produces neither a view callback nor an
                            // event.
                            if (reserveCompetitionResponse.data != null) {
                                // The view is told first. The event then carries the response code
                                // and the same data object to other subscribers.
                                view.onJoinResult(reserveCompetitionResponse.data.scheduleId, reserveCompetitionResponse.data.scheduleStatus);
                                ReserveCompetitionEvent event = new ReserveCompetitionEvent(reserveCompetitionResponse.code, reserveCompetitionResponse.data);
                                EventBusManager.post(event);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtil.log(LOG_TAG, "reserveCompetition failed: " + throwable);
                        }
                    }));
        }
    }

    @Override
    public void joinCompetition(long competitionId) {
        final ICompetitionView view = getView();
        if (view != null) {
            // Calls the cancel-reservation model method. The handling matches the reservation
            // path, but the result is reported through onLeaveResult.
            addDisposable(model.cancelReserveCompetition2(new ReserveCompetitionRequest(competitionId))
                    .subscribe(new Consumer<ReserveCompetitionResponse>() {
                        @Override
                        public void accept(ReserveCompetitionResponse reserveCompetitionResponse) throws Exception {
                            // As with reservation, a response without data changes nothing and
                            // posts no event.
                            if (reserveCompetitionResponse.data != null) {
                                view.onLeaveResult(reserveCompetitionResponse.data.scheduleId, reserveCompetitionResponse.data.scheduleStatus);
                                EventBusManager.post(new ReserveCompetitionEvent(reserveCompetitionResponse.code, reserveCompetitionResponse.data));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // Failure is only logged. The view gets no callback.
                            LogUtil.log(LOG_TAG, "cancelReserveCompetition failed: " + throwable);
                        }
                    }));
        }
    }
}
