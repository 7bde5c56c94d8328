package com.dallevex.hybrid.react.modules;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Events between React pages: an event one page posts (a name and params) is emitted under that
 * name to every running page, the poster included.
 */
public class HYRNNativeEventCenter extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "HYRNNativeEventCenter";

    private static final Set<ReactApplicationContext> contexts =
            Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<ReactApplicationContext, Boolean>()));

    public HYRNNativeEventCenter(ReactApplicationContext reactContext) {
        super(reactContext);
        if (reactContext != null) {
            contexts.add(reactContext);
        }
    }

    @ReactMethod
    public void postEvent(String name, ReadableMap params) {
        Map<String, Object> values = params == null ? new HashMap<String, Object>() : params.toHashMap();
        ReactApplicationContext[] targets;
        synchronized (contexts) {
            targets = contexts.toArray(new ReactApplicationContext[0]);
        }
        for (ReactApplicationContext context : targets) {
            if (context.hasActiveCatalystInstance()) {
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                        .emit(name, Arguments.makeNativeMap(values));
            }
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
