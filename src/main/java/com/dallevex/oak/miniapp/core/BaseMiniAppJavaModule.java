/*
 * Gives a mini app's React native modules read access to the app's own record and a per-API gate.
 * Every lookup starts from the map that ReactMapManager keeps for this module's
 * ReactInstanceManager. It walks "extAppInfo" to the MiniAppInfo and from there to the main record
 * and the endpoint, and a missing link yields null or a default. tryCall reads the endpoint's API
 * authority list and, for rate-limited APIs, the per-method counters in mFrequencyState, rejecting
 * the caller's promise with code 9015 when the call is refused.
 */
package com.dallevex.oak.miniapp.core;

import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtAPIAuthority;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.core.ReactInstanceManagerBaseJavaModule;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseMiniAppJavaModule extends ReactInstanceManagerBaseJavaModule {

    /**
     * Per-method rate-limit window, keyed by the method name passed to tryCall; only isInPeriod
     * reads or writes it, under the module's monitor.
     */
    private final Map<String, State> mFrequencyState = new HashMap<>();

    public BaseMiniAppJavaModule(ReactApplicationContext context, ReactInstanceManager reactInstanceManager) {
        super(context, reactInstanceManager);
    }

    @Nullable
    protected MiniAppInfo getMiniAppInfo() {
        // The casts assume the shared map holds a Map under "extAppInfo" and a MiniAppInfo under
        // "extMiniAppInfo"; any other type there throws ClassCastException.
        Map<String, Object> extAllInfo = ReactMapManager.getInstance().getMap(getReactInstanceManager());
        Map<String, Object> extAppInfo = extAllInfo == null ? null : (Map<String, Object>) extAllInfo.get("extAppInfo");
        return extAppInfo == null ? null : (MiniAppInfo) extAppInfo.get("extMiniAppInfo");
    }

    @Nullable
    protected ExtMain getExtMain() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo == null ? null : miniAppInfo.main;
    }

    @Nullable
    protected String getExtType() {
        ExtComEndpoint comEndpoint = getExtComEndpoint();
        return comEndpoint == null ? null : comEndpoint.extType;
    }

    protected int getExtFrameType() {
        ExtComEndpoint comEndpoint = getExtComEndpoint();
        // Returns 0 when the endpoint or its type authority is absent.
        return comEndpoint == null || comEndpoint.typeAuthority == null ? 0 : comEndpoint.typeAuthority.frameType;
    }

    /**
     * Merges the "extInitialParam" Bundle into a fresh Bundle before conversion; with no info or
     * no params it returns an empty map, never null.
     */
    protected WritableMap getExtInitialParam() {
        Bundle bundle = new Bundle();

        // 获取扩展信息
        Map<String, Object> extAllInfo = ReactMapManager.getInstance().getMap(getReactInstanceManager());
        Map<String, Object> extAppInfo = extAllInfo == null ? null : (Map<String, Object>) extAllInfo.get("extAppInfo");
        if (extAppInfo != null) {
            Bundle extInitialParam = (Bundle) extAppInfo.get("extInitialParam");
            if (extInitialParam != null) {
                bundle.putAll(extInitialParam);
            }
        }

        return Arguments.fromBundle(bundle);
    }

    @Nullable
    private ExtAPIAuthority getExtAPIAuthority(@NonNull String method) {
        ExtComEndpoint endpoint = getExtComEndpoint();
        if (endpoint != null && endpoint.typeAuthority != null && endpoint.typeAuthority.apiAuthority != null && !endpoint.typeAuthority.apiAuthority.isEmpty()) {
            for (ExtAPIAuthority apiAuthority : endpoint.typeAuthority.apiAuthority) {
                if (apiAuthority.apiName != null && apiAuthority.apiName.equals(method)) {
                    return apiAuthority;
                }
            }
        }

        return null;
    }

    @Nullable
    protected ExtComEndpoint getExtComEndpoint() {
        // 获取扩展信息
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo == null ? null : miniAppInfo.comEndpoint;
    }

    protected int getExtVersionType() {
        ExtMain extMain = getExtMain();
        if (extMain == null) {
            // -1 signals that no main record is available.
            return -1;
        }
        return extMain.extVersionType;
    }

    protected String getExtOpenUrl() {
        MiniAppInfo miniAppInfo = getMiniAppInfo();
        return miniAppInfo == null ? null : miniAppInfo.getViewerUrl();
    }

    private static class State {

        long startTimeMs;

        int requestCount;

        State(long startTimeMs, int requestCount) {
            this.startTimeMs = startTimeMs;
            this.requestCount = requestCount;
        }

    }

    /**
     * Fixed-window counter. The first call for a method opens a window and is allowed, and a call
     * more than frequencySecond seconds after the window start opens a new one with count 1. Any
     * other call raises the count and is allowed while the count stays at or below maxRequest, so
     * refused calls still count. Example with frequencySecond 10 and maxRequest 3: calls at 0s, 2s
     * and 4s pass, a call at 6s reaches count 4 and is refused, and a call at 11s starts a fresh
     * window.
     */
    private synchronized boolean isInPeriod(@NonNull String method, int frequencySecond, int maxRequest) {
        State state = mFrequencyState.get(method);
        if (state == null) {
            state = new State(SystemClock.elapsedRealtime(), 1);
            mFrequencyState.put(method, state);
            return true;
        } else {
            // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so
            // a clock adjustment cannot shorten or extend a window.
            if (SystemClock.elapsedRealtime() - state.startTimeMs > frequencySecond * 1000) {
                // 开始新的周期
                state.startTimeMs = SystemClock.elapsedRealtime();
                state.requestCount = 1;
                return true;
            } else {
                // 统计当前周期
                ++state.requestCount;
                return state.requestCount <= maxRequest;
            }
        }
    }

    /**
     * @return true/可以调用
     */
    protected boolean tryCall(@NonNull String method, Promise promise) {
        // A missing entry, or a usable value other than 1 or 2, allows the call. usable 2 rejects
        // with 9015. usable 1 with a negative maxRequest allows the call without counting it, and
        // any other usable 1 entry goes through isInPeriod. The promise is rejected only when
        // false is returned, so on false it is already settled.
        ExtAPIAuthority apiAuthority = getExtAPIAuthority(method);
        if (apiAuthority != null) {
            if (apiAuthority.usable == 2) {
                ReactPromiseUtils.reject(promise, 9015, String.format("%s usable=2", method));
                return false;
            }

            if (apiAuthority.usable == 1) {
                if (apiAuthority.maxRequest < 0) {
                    return true;
                }

                if (isInPeriod(method, apiAuthority.frequencySecond, apiAuthority.maxRequest)) {
                    return true;
                }

                ReactPromiseUtils.reject(promise, 9015, String.format("%s is on code time", method));
                return false;
            }
        }

        return true;
    }

    /**
     * Integer.MAX_VALUE means no limit; it is used when no entry matches, the entry is not usable
     * 1, or maxPackageSize is -1.
     */
    protected int getMaxPackageSize(@NonNull String method) {
        ExtAPIAuthority apiAuthority = getExtAPIAuthority(method);
        return (apiAuthority == null || apiAuthority.usable != 1 || apiAuthority.maxPackageSize == -1) ?
                Integer.MAX_VALUE : apiAuthority.maxPackageSize;
    }

}
