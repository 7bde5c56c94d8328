/*
 * Groups small event types for the live channel as static nested classes: video status changes,
 * join start, join success, join failure and living status changes.
 */
package com.dallevex.nimo.event;

import android.os.Bundle;

import com.dallevex.nimo.entity.LiveChannelConstant;
import com.dallevex.nimo.entity.LivingStatus;

public class LivingEvent {


    /**
     * status is a raw int; this class names none of its values.
     */
    public static class OnVideoStatusChanged {
        public OnVideoStatusChanged(int status) {
            this.status = status;
        }

        public int status;
    }

    /**
     * Marker with no fields; like JoinChannelStart, its type alone carries the event.
     */
    public static class JoinChannelSuccess {}

    public static class JoinChannelStart {}

    public static class JoinChannelFailed {
        public JoinChannelFailed(int errorCode) {
            this.errorCode = errorCode;
        }

        public int errorCode;
    }

    /**
     * Each constructor sets the status and at most one extra: a message, a Bundle or a JoinFailed
     * value. The other extras stay null, so readers must check which one is present.
     */
    public static class OnLivingStatusChanged {
        public OnLivingStatusChanged(LivingStatus status) {
            this.livingStatus = status;
        }

        public OnLivingStatusChanged(LivingStatus status, String message) {
            this.livingStatus = status;
            this.message = message;
        }

        public OnLivingStatusChanged(LivingStatus status, Bundle extras) {
            this.livingStatus = status;
            this.extras = extras;
        }

        public OnLivingStatusChanged(LivingStatus status, LiveChannelConstant.JoinFailed joinFailed) {
            this.livingStatus = status;
            this.joinFailed = joinFailed;
        }

        public LivingStatus livingStatus;
        public String message;
        public Bundle extras;
        public LiveChannelConstant.JoinFailed joinFailed;
    }

}
