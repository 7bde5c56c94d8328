package com.dallevex.nimo.event;

import com.calnorel.wup.nimo_buss.LiveRoomView;

/**
 * The payload pairs a recommended LiveRoomView with the kind of recommendation; only the default
 * constructor exists.
 */
public class OfflineRecommendEvent extends EventCenter<OfflineRecommendEvent.OfflineRecommendData> {

    public static class OfflineRecommendData {
        public LiveRoomView liveRoomView;
        public int recommendType;

        public OfflineRecommendData(LiveRoomView view, int recommendType) {
            this.liveRoomView = view;
            this.recommendType = recommendType;
        }
    }
}
