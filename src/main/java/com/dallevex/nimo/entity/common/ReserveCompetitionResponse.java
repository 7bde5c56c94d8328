package com.dallevex.nimo.entity.common;

/**
 * The answer to reserving (or cancelling the reservation of) a match schedule: a result code (200
 * for success) and the schedule's new state.
 */
public class ReserveCompetitionResponse {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public long scheduleId;
        /**
         * The schedule's state after the request, e.g. 1 reservable, 2 reserved, 4 live, 5 ended.
         */
        public int scheduleStatus;
    }
}
