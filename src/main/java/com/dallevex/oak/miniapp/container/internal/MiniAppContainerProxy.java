/*
 * Turns show, hide and load-finished calls into delayed visibility updates, appear and disappear
 * events on the default EventBus, a page view report and a periodic heartbeat report, all run on
 * the main looper. Each kind of work keeps one pending Runnable, and scheduling it again cancels
 * the pending one, so quick show and hide calls collapse into the last one. Appear scheduling is
 * ignored until loaded is set. release cancels every pending Runnable and clears the info.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import de.greenrobot.event.EventBus;

final class MiniAppContainerProxy {

    private static final String TAG = "MiniAppContainerProxy";

    /**
     * Read once when the class is first loaded, so later changes to the dynamic config do not
     * affect heartbeats in this process.
     */
    private static final int heartbeatIntervalMs = MiniAppProxy.getDynamicConfigDelegate().getRefreshIntervalMillis();

    @Nullable
    private MiniAppInfo miniAppInfo;

    /**
     * Set only after the 100 ms visibility delay, so an onLoadFinished inside that window does not
     * see a pending show.
     */
    private boolean visible = false;

    private Handler handler = new Handler(Looper.getMainLooper());

    private Runnable visibleRunnable = null;

    /**
     * appeared records the last event posted, so OnAppear and OnDisappear alternate; loaded gates
     * all appear scheduling.
     */
    private boolean appeared = false;
    private boolean loaded = false;
    private Runnable appearRunnable = null;

    private Runnable heartbeatRunnable = null;
    private Runnable pageViewRunnable = null;

    void setInfo(MiniAppInfo info) {
        this.miniAppInfo = info;
    }

    /**
     * Does not reset visible, loaded or appeared, so those flags survive a release.
     */
    void release() {
        if (visibleRunnable != null && handler != null) {
            handler.removeCallbacks(visibleRunnable);
            visibleRunnable = null;
        }
        if (heartbeatRunnable != null && handler != null) {
            handler.removeCallbacks(heartbeatRunnable);
            heartbeatRunnable = null;
        }
        if (appearRunnable != null && handler != null) {
            handler.removeCallbacks(appearRunnable);
            appearRunnable = null;
        }
        if (pageViewRunnable != null && handler != null) {
            handler.removeCallbacks(pageViewRunnable);
            pageViewRunnable = null;
        }
        miniAppInfo = null;
    }

    void onLoadFinished() {
        loaded = true;
        // Covers show before load: onShow's appear request was dropped while loaded was false, so
        // it is posted now if the delayed visibility update has already run.
        if (visible) {
            HyExtLogger.info(TAG, "[DEBUG] onLoadFinished isMiniAppFragmentVisibleToUser=true %s", miniAppInfo != null ? miniAppInfo.getUuid() : "null");
            postSendAppearEvent(true);
        } else {
            HyExtLogger.info(TAG, "[DEBUG] onLoadFinished isMiniAppFragmentVisibleToUser=false %s", miniAppInfo != null ? miniAppInfo.getUuid() : "null");
        }
    }

    void onShow() {
        scheduleVisible(true);
        postSendAppearEvent(true);
        schedulePageView();
    }

    void onHide() {
        postSendAppearEvent(false);
        scheduleVisible(false);
    }

    /**
     * Example: onShow followed by onHide 50 ms later cancels the pending true update, so only
     * realSetVisible(false) runs, about 100 ms after the hide.
     */
    private void scheduleVisible(final boolean visible) {
        if (visibleRunnable != null) {
            handler.removeCallbacks(visibleRunnable);
            visibleRunnable = null;
        }
        visibleRunnable = new Runnable() {
            @Override
            public void run() {
                realSetVisible(visible);
            }
        };
        handler.postDelayed(visibleRunnable, 100);
    }

    private void realSetVisible(boolean visible) {
        if (miniAppInfo != null) {
            HyExtLogger.debug(TAG, "realSetVisible %s %s %s", miniAppInfo.getUuid(), miniAppInfo.getType(), visible);
            MiniAppStateManager.getInstance().setVisible(miniAppInfo, visible);
        }
        // Cleared because this runnable has already run, so release and the next schedule have
        // nothing to cancel.
        visibleRunnable = null;
        updateVisibleState(visible);
    }

    private void updateVisibleState(boolean visible) {
        this.visible = visible;
        // Heartbeats need a non-empty uuid; without one, visible still changes but no heartbeat
        // starts or stops.
        if (miniAppInfo != null && !TextUtils.isEmpty(miniAppInfo.getUuid())) {
            if (visible) {
                startHeartbeat();
            } else {
                stopHeartbeat();
            }
        }
    }

    private void postSendAppearEvent(final boolean visible) {
        HyExtLogger.debug(TAG, "[DEBUG] postSendAppearEvent %s %s", visible, miniAppInfo == null ? "null" : miniAppInfo.getUuid());

        if (!loaded) {
            HyExtLogger.info(TAG, "[DEBUG] postSendAppearEvent isMiniAppLoaded=false,%s %s", visible, miniAppInfo != null ? miniAppInfo.getUuid() : "null");
            return;
        }
        if (appearRunnable != null) {
            handler.removeCallbacks(appearRunnable);
            appearRunnable = null;
        }
        appearRunnable = new Runnable() {
            @Override
            public void run() {
                trySendAppearEvent(visible);
            }
        };
        handler.postDelayed(appearRunnable, 100);
    }

    private void trySendAppearEvent(boolean appear) {
        HyExtLogger.debug(TAG, "[DEBUG] trySendAppearEvent %s %s %s", appear,
                miniAppInfo == null ? "null" : miniAppInfo.getUuid(), appeared);
        if (miniAppInfo == null) {
            HyExtLogger.info(TAG, "[DEBUG] trySendAppearEvent mExtMain=null,%s", appear);
            return;
        }
        appearRunnable = null;
        // Repeated calls with the same value post nothing; two shows then a hide post one OnAppear
        // and one OnDisappear.
        if (appear) {
            if (!appeared) {
                HyExtLogger.debug(TAG, "[DEBUG] onMiniAppAppear uuid=%s", miniAppInfo.getUuid());
                EventBus.getDefault().post(new HyExtEvent.OnAppear(miniAppInfo));
                appeared = true;
            }
        } else {
            if (appeared) {
                HyExtLogger.debug(TAG, "[DEBUG] onMiniAppDisappear uuid=%s", miniAppInfo.getUuid());
                EventBus.getDefault().post(new HyExtEvent.OnDisappear(miniAppInfo));
                appeared = false;
            }
        }
    }

    private void sendHeartbeat() {
        MiniAppProxy.getReportDelegate().reportEvent("sys/ext_heartbeat/ext/interactive", miniAppInfo);
    }

    private void startHeartbeat() {
        if (heartbeatRunnable != null) {
            handler.removeCallbacks(heartbeatRunnable);
            heartbeatRunnable = null;
        }
        // Reschedules itself every interval until stopHeartbeat or release removes it; the first
        // beat comes 5000 ms after the container becomes visible.
        heartbeatRunnable = new Runnable() {

            @Override
            public void run() {
                sendHeartbeat();
                handler.postDelayed(heartbeatRunnable, heartbeatIntervalMs);
            }
        };
        handler.postDelayed(heartbeatRunnable, 5000);
    }

    private void stopHeartbeat() {
        if (heartbeatRunnable != null) {
            handler.removeCallbacks(heartbeatRunnable);
        }
        heartbeatRunnable = null;
    }

    /**
     * Only onShow schedules a page view; a second show within 100 ms replaces the first, so one
     * report is sent.
     */
    private void schedulePageView() {
        if (pageViewRunnable != null) {
            handler.removeCallbacks(pageViewRunnable);
            pageViewRunnable = null;
        }
        pageViewRunnable = new Runnable() {
            @Override
            public void run() {
                sendPageView();
            }
        };
        handler.postDelayed(pageViewRunnable, 100);
    }

    private void sendPageView() {
        pageViewRunnable = null;
        MiniAppProxy.getReportDelegate().reportEvent("pageview/hyext/%s/%d/pv/hyapp", miniAppInfo);
    }
}
