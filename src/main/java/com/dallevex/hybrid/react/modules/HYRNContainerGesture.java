package com.dallevex.hybrid.react.modules;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.core.ReactInstanceManagerBaseJavaModule;
import com.dallevex.hybrid.react.event.ContainerGestureEvent;

import de.greenrobot.event.EventBus;

/**
 * Lets a page stop its container from intercepting touch gestures (while it handles a swipe
 * itself) and let it intercept them again; the container of the page's own instance obeys.
 */
public class HYRNContainerGesture extends ReactInstanceManagerBaseJavaModule {

    private static final String REACT_CLASS = "HYRNContainerGesture";

    public HYRNContainerGesture(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void disallowInterceptTouchEvent(boolean disallow) {
        ReactInstanceManager manager = getReactInstanceManager();
        if (manager != null) {
            EventBus.getDefault().post(new ContainerGestureEvent(manager.toString(), disallow));
        }
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }
}
