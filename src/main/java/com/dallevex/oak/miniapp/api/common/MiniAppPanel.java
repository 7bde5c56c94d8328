/*
 * Bridges a JavaScript layout request for a mini-app popup onto the app's EventBus. setLayout
 * passes its call name to tryCall and stops if that reports false. It then needs the current
 * MiniAppInfo, logs the params and posts a HyExtEvent.MiniAppPopupSetLayout holding the info, the
 * params and the promise.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

import de.greenrobot.event.EventBus;

public class MiniAppPanel extends BaseMiniAppJavaModule{

    private static final String TAG = "MiniAppPanel";

    private static final String REACT_CLASS = "MiniAppPanel";

    public MiniAppPanel(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }


    
    @ReactMethod
    public void setLayout(ReadableMap params, final Promise promise) {
        if (!tryCall("extsdk.panel.setLayout", promise)) {
            return;
        }

        MiniAppInfo miniAppInfo = getMiniAppInfo();
        // Without mini app info no event is posted, and the promise is rejected with code 9040.
        if (miniAppInfo == null) {
            ReactPromiseUtils.reject(promise, 9040, "mini app info is null");
            return;
        }

        // The log call is guarded so that a failure while formatting the params is only logged and
        // the event is still posted.
        try {
            HyExtLogger.info(TAG, "setLayout params=%s", params);
        } catch (Exception e) {
            HyExtLogger.error(TAG, "setLayout,params.toString error %s", e);
        }
        // The promise travels inside the event, so the event's subscriber settles it, not this
        // method.
        EventBus.getDefault().post(new HyExtEvent.MiniAppPopupSetLayout(miniAppInfo, params, promise));
    }



    
    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }



}
