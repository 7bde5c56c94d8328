/*
 * Bridges host-side mini app lifecycle and layout events to JavaScript as device events. The
 * module subscribes to the global EventBus while its React instance lives. Each subscriber keeps
 * only events whose matches() accepts this module's mini app info, then emits onAppear,
 * onDisappear or onLayoutChange through RCTDeviceEventEmitter. JS can also ask for a layout update
 * with postEventFilterOption("onLayoutChange"). That call posts a trigger event, and the host
 * answers with a MiniAppContainerLayoutChanged, which comes back through the same filtered path.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class MiniAppContext extends BaseMiniAppJavaModule {

    private static final String TAG = "MiniAppContext";

    private static final String REACT_CLASS = TAG;

    private static final String EVENT_NAME_ON_APPEAR = "onAppear";
    private static final String EVENT_NAME_ON_DISAPPEAR = "onDisappear";
    private static final String EVENT_LAYOUT_CHANGE = "onLayoutChange";


    public MiniAppContext(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @Override
    public void initialize() {
        super.initialize();
        // Registration here must be paired with the unregister in onCatalystInstanceDestroy;
        // without it the global bus would keep delivering events to a module whose React context
        // is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        EventBus.getDefault().unregister(this);
    }

    @ReactMethod
    public void postEventFilterOption(String eventName, ReadableMap map) {
        processFilterOption(eventName, map);
    }

    //客户端特设事件过滤参数处理
    private void processFilterOption(String eventName, ReadableMap map) {

        // Only onLayoutChange has an effect; any other event name is accepted and does nothing.
        if (EVENT_LAYOUT_CHANGE.equals(eventName)) {
            triggerMiniAppContainerLayoutChangeListener();
        }

    }

    private void triggerMiniAppContainerLayoutChangeListener() {
        // The trigger carries this module's mini app info, so the container's reply can be matched
        // back to this instance.
        EventBus.getDefault().post(new HyExtEvent.TriggerMiniAppContainerLayoutChangeListener(getMiniAppInfo()));
    }

    @Subscribe
    public void onMiniAppContainerLayoutChanged(HyExtEvent.MiniAppContainerLayoutChanged miniAppContainerLayoutChanged) {

        // The bus is shared by every mini app instance, so each event is checked against this
        // module's own info before anything reaches JS.
        if (miniAppContainerLayoutChanged.matches(getMiniAppInfo())) {

            WritableMap map = Arguments.createMap();
            // Pixel sizes are divided by screen density and truncated to int, e.g. 1080 px at
            // density 3.0 gives 360, and 1081 px gives 360 as well.
            map.putInt("screenWidth", (int) (miniAppContainerLayoutChanged.width / getDensity()));
            map.putInt("screenHeight", (int) (miniAppContainerLayoutChanged.height / getDensity()));
            map.putString("orientation", miniAppContainerLayoutChanged.orientation);
            map.putBoolean("isLandscape", miniAppContainerLayoutChanged.isLandscape);

            dispatchEvent(EVENT_LAYOUT_CHANGE, map);
        }
    }

    @Subscribe
    public void onMiniAppAppear(HyExtEvent.OnAppear onAppear) {
        if (onAppear.matches(getMiniAppInfo())) {
            dispatchEvent(EVENT_NAME_ON_APPEAR, Arguments.createMap());
        }
    }

    @Subscribe
    public void onMiniAppDisappear(HyExtEvent.OnDisappear onDisappear) {
        if (onDisappear.matches(getMiniAppInfo())) {
            dispatchEvent(EVENT_NAME_ON_DISAPPEAR, Arguments.createMap());
        }
    }

    /**
     * Density comes from the application's display metrics, not from the container's own view.
     */
    private static double getDensity() {
        return HYReact.getApplication().getResources().getDisplayMetrics().density;
    }

    /**
     * All three events pass through here; an event is silently dropped (only logged) if the React
     * context or the emitter is unavailable.
     */
    private void dispatchEvent(String eventName, Object obj) {

        if (isInterrupt(eventName, obj)) {
            return;
        }
        ReactContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.logError(TAG, "context is null");
            return;
        }

        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(
                DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.logError(TAG, "emitter is null");
            return;
        }

        // JS receives the payload under eventName; onAppear and onDisappear send an empty map.
        emitter.emit(eventName, obj);
    }

    // 事件当前从不拦截
    private boolean isInterrupt(String eventName, Object obj) {
        return false;
    }


    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }
}
