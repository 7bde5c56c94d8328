package com.dallevex.nimo.event;

import com.calnorel.wup.nimo_buss.LiveRoomView;

/**
 * The payload pairs a LiveRoomView with its position; only the default constructor exists.
 */
public class OfflineRecommendEvent extends EventCenter<OfflineRecommendEvent.OfflineRecommendData> {

    public static class OfflineRecommendData {
        public LiveRoomView roomView;
        public int position;

        public OfflineRecommendData(LiveRoomView view, int position) {
            this.roomView = view;
            this.position = position;
        }
    }
}
