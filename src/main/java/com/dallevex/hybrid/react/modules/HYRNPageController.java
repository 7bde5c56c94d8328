package com.dallevex.hybrid.react.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.controller.ReactPageController;

/**
 * A page's call of its native page: the page (by the identifier it was started with), the
 * module name and method name of the native handler, its params; the handler settles the
 * promise, which is rejected when no page or handler takes the call.
 */
public class HYRNPageController extends ReactContextBaseJavaModule {

    private static final String REACT_CLASS = "HYRNPageController";

    public HYRNPageController(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void call(String identifier, String name, String alias, ReadableMap params, Promise promise) {
        ReactPageController.Argument argument = new ReactPageController.Argument(identifier, name, alias, params, promise);
        if (!ReactPageController.getInstance().dispatch(argument) && promise != null) {
            promise.reject("-1", "no page for " + identifier);
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
