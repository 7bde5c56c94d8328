/*
 * Turns a page's lifecycle events into JavaScript device events named "nativeEvent", each carrying
 * an eventName, the page's identifier and an empty params map. Start, resume, pause and stop map
 * to viewWillAppear, viewDidAppear, viewWillDisappear and viewDidDisappear; create and destroy are
 * not sent. Delivery goes through the weakly held manager's current ReactContext, so events are
 * dropped when the manager is gone or has no context yet.
 */
package com.dallevex.hybrid.react.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * description：用于监听ReactPageController与原生生命周期的事件传递
 */
public class ReactPageControllerLifecycleObserver implements LifecycleObserver {

    private static final String TAG = "ReactPageControllerLifecycleObserver";

    private final WeakReference<ReactInstanceManager> managerRef;
    //页面ID
    private final String pageId;

    public ReactPageControllerLifecycleObserver(ReactInstanceManager manager, String pageId) {
        managerRef = new WeakReference<>(manager);
        this.pageId = pageId;
    }

    private String getPageId() {
        return pageId;
    }

    private ReactInstanceManager getManager() {
        return managerRef.get();
    }

    /**
     * Public, so other callers can push their own maps through the same "nativeEvent" channel. Any
     * exception, such as one from the JS module lookup, is only logged at debug level and the
     * event is lost.
     */
    public void dispatchEvent(WritableMap event) {
        try {
            ReactInstanceManager manager = getManager();
            ReactContext jsContext = manager != null ? manager.getCurrentReactContext() : null;
            if (jsContext != null) {
                jsContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("nativeEvent", event);
            }
        } catch (Exception e) {
            ReactLog.logDebug(TAG, "dispatchEvent error %s", e);
        }
    }

    private void sendLifecycleEvent(String eventName) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("eventName", eventName);
        writableMap.putString("identifier", getPageId());
        // An empty map rather than null, so every lifecycle event has a params entry.
        writableMap.putMap("params", Arguments.makeNativeMap(new HashMap<String, Object>()));

        dispatchEvent(writableMap);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        sendLifecycleEvent("viewWillAppear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        sendLifecycleEvent("viewDidAppear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        sendLifecycleEvent("viewWillDisappear");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        sendLifecycleEvent("viewDidDisappear");
    }

}
