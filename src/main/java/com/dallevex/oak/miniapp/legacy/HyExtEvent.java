package com.dallevex.oak.miniapp.legacy;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.Set;

/**
 * Events of the mini-app layer posted on the event bus. Those about one mini app carry its info;
 * a subscriber takes those that match its own (matches).
 */
public final class HyExtEvent {

    private HyExtEvent() {
    }

    public abstract static class MiniAppEvent {
        public final MiniAppInfo info;

        MiniAppEvent(MiniAppInfo info) {
            this.info = info;
        }

        public boolean matches(MiniAppInfo other) {
            return info != null && info.equals(other);
        }
    }

    public static class OnAppear extends MiniAppEvent {
        public OnAppear(MiniAppInfo info) {
            super(info);
        }
    }

    public static class OnDisappear extends MiniAppEvent {
        public OnDisappear(MiniAppInfo info) {
            super(info);
        }
    }

    public static class TriggerMiniAppContainerLayoutChangeListener extends MiniAppEvent {
        public TriggerMiniAppContainerLayoutChangeListener(MiniAppInfo info) {
            super(info);
        }
    }

    public static class MiniAppContainerLayoutChanged extends MiniAppEvent {
        public final String orientation;
        public final int width;
        public final int height;
        public final boolean isLandscape;

        public MiniAppContainerLayoutChanged(MiniAppInfo info, String orientation, int width, int height, boolean isLandscape) {
            super(info);
            this.orientation = orientation;
            this.width = width;
            this.height = height;
            this.isLandscape = isLandscape;
        }
    }

    public static class MiniAppPopupSetLayout extends MiniAppEvent {
        public final ReadableMap layout;
        public final Promise promise;

        public MiniAppPopupSetLayout(MiniAppInfo info, ReadableMap layout, Promise promise) {
            super(info);
            this.layout = layout;
            this.promise = promise;
        }
    }

    /**
     * The popup of the mini app with this uuid is to be shown or hidden (flag 0 to 3).
     */
    public static class MiniAppPopupShowFlag {
        public final String uuid;
        public final int showFlag;

        public MiniAppPopupShowFlag(String uuid, int showFlag) {
            this.uuid = uuid;
            this.showFlag = showFlag;
        }
    }

    /**
     * The mini app with this uuid went offline for the given version types.
     */
    public static class MiniAppOffline {
        public final String uuid;
        public final String detailInfo;
        public final Set<Integer> versionTypes;

        public MiniAppOffline(String uuid, String detailInfo, Set<Integer> versionTypes) {
            this.uuid = uuid;
            this.detailInfo = detailInfo;
            this.versionTypes = versionTypes;
        }
    }
}
