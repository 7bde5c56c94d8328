package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.ReserveCompetitionResponse;

/**
 * A match schedule was reserved or its reservation cancelled: the schedule and its new state, so
 * every list that shows the schedule can update its button.
 */
public class ReserveCompetitionEvent {
    public long scheduleId;
    public int scheduleStatus;
    /**
     * The result code of the request, 200 when it was posted from a server answer as is.
     */
    public int code = 200;

    public ReserveCompetitionEvent(long scheduleId, int scheduleStatus) {
        this.scheduleId = scheduleId;
        this.scheduleStatus = scheduleStatus;
    }

    /**
     * From a server answer; a null data leaves the schedule id 0 and the state 0.
     */
    public ReserveCompetitionEvent(int code, ReserveCompetitionResponse.Data data) {
        this.code = code;
        if (data != null) {
            this.scheduleId = data.scheduleId;
            this.scheduleStatus = data.scheduleStatus;
        }
    }
}
