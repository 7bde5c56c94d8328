package com.dallevex.hybrid.react.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values that React pages share while the app runs: one page sets a value under a key, any page
 * reads it (null when unset) or removes it.
 */
public class HYRNDataCenter extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "HYRNDataCenter";

    private static final Map<String, String> values = new ConcurrentHashMap<>();

    public HYRNDataCenter(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void setData(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    @ReactMethod
    public void getData(String key, Promise promise) {
        promise.resolve(key == null ? null : values.get(key));
    }

    @ReactMethod
    public void removeData(String key) {
        if (key != null) {
            values.remove(key);
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
