package com.dallevex.nimo.common.widget.event;

/**
 * Told about the activities of an event banner: the booking button of an activity that is not
 * booked yet (reported only for a logged-in user; the title carries the "Nimo TV:" prefix), a
 * booking the server confirmed, and an activity whose state changed. Only the booking click is
 * required; the others are optional.
 */
public interface EventClickListener {

    void onSubscribeClick(long activityId, String title, long startTime, long endTime);

    default void onSubscribeSuccess(long activityId, String title, long startTime, long endTime) {
    }

    default void onEventUpdate(long activityId, String link, long cid, long sid) {
    }
}
