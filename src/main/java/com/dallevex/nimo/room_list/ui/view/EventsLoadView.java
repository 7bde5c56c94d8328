package com.dallevex.nimo.room_list.ui.view;

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;

/**
 * Told the outcome of reserving (or cancelling the reservation of) the event at a list position.
 */
public interface EventsLoadView {

    void onReserveSuccess(ReserveCompetitionResponse.Data data, int index);

    void onCancelReserve(ReserveCompetitionResponse.Data data, int index);
}
