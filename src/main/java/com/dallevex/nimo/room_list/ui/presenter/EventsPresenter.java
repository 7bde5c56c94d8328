/*
 * Sends reserve and cancel-reserve requests for an event through EventsDataHelper and passes each
 * reply's data to the attached view, together with the list index the caller gave. A reply whose
 * data is null reaches neither the view nor the tracker. A click is logged only when the reply
 * code is 200, under an event name and result value that match the action. Both subscriptions are
 * registered through addDisposable.
 */
package com.dallevex.nimo.room_list.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;
import com.dallevex.nimo.repository.room_list.model.EventsDataHelper;
import com.dallevex.nimo.room_list.ui.view.EventsLoadView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class EventsPresenter extends AbsBasePresenter<EventsLoadView> {
    private EventsDataHelper eventsDataHelper = new EventsDataHelper();

    public void reserveEvent(long actId, final int index) {
        Disposable disposable = eventsDataHelper.reserveCompetition3(actId)
                .subscribe(new Consumer<ReserveCompetitionResponse>() {
                    @Override
                    public void accept(ReserveCompetitionResponse response) throws Exception {
                        // The view is told whenever data is present, even for a code other than
                        // 200; only tracking waits for 200.
                        if (response.data != null) {
                            if (getView() != null) {
                                getView().onReserveSuccess(response.data, index);
                            }
                            if (response.code == 200) {
                                trackClick("columns_reserve_button_click", "reserve");
                            }
                        }
                    }
                });
        addDisposable(disposable);
    }

    public void unreserveEvent(long actId, final int index) {
        Disposable disposable = eventsDataHelper.cancelReserveCompetition3(actId)
                .subscribe(new Consumer<ReserveCompetitionResponse>() {
                    @Override
                    public void accept(ReserveCompetitionResponse response) throws Exception {
                        if (response.data != null) {
                            if (getView() != null) {
                                getView().onCancelReserve(response.data, index);
                            }
                            if (response.code == 200) {
                                trackClick("columns_unreserve_button_click", "unreserve");
                            }
                        }

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Builds a one-entry map whose key "result" holds the button label and sends it under the
     * given event name.
     */
    private void trackClick(String type, String btn) {
        Map<String, String> itemMap = new HashMap<>();
        itemMap.put("result", btn);
        DataTrackerManager.getInstance().trackEvent(type, itemMap);
    }

}
