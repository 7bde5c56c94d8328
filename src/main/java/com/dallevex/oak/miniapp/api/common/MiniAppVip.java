/*
 * Hands a JSON Web Token to JavaScript once the mini app is authorized. getJWT passes its call
 * name to tryCall, then calls requestWhenAuthorized with REQUEST_CODE and no request object. The
 * base class later calls success or failed with that same code and promise. success asks
 * JsonWebTokenManager for a token for the app's main info and resolves with a map of the form
 * {jwt: token}.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

public class MiniAppVip extends BaseAuthMiniAppModule<Void> {

    private static final String TAG = "MiniAppVip";

    private static final String REACT_CLASS = "MiniAppVip";

    /**
     * Tags JWT requests so that success and failed can tell them apart from other request codes.
     */
    private static final int REQUEST_CODE = 54;

    public MiniAppVip(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void getJWT(Promise promise) {
        if (!tryCall("extsdk.vip.getJWT", promise)) {
            return;
        }
        requestWhenAuthorized(REQUEST_CODE, null, promise);
    }


    @Override
    public void success(Integer requestCode, Object request, Promise promise, MiniAppInfo miniAppInfo) {
        // The token lookup needs miniAppInfo.main, so a missing info or main part rejects with the
        // string code "-1".
        if (miniAppInfo == null || miniAppInfo.main == null) {
            if (promise != null) {
                promise.reject("-1", "ext info is null");
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE:
                JsonWebTokenManager.getInstance().getToken(miniAppInfo.main, new JsonWebTokenManager.GetJwtCallback() {
                    @Override
                    public void onSuccess(String data) {
                        WritableMap map = Arguments.createMap();
                        map.putString("jwt", data);
                        ReactPromiseUtils.resolve(promise, map);
                    }

                    @Override
                    public void onError(int code, String msg, Exception e) {
                        // Token errors keep the manager's code, message and exception on the
                        // rejection.
                        ReactPromiseUtils.reject(promise, code, msg, e);
                    }
                });
                break;
            // Unknown request codes are only logged.
            default:
                HyExtLogger.error(TAG, "request code %d not support", requestCode);
                break;
        }
    }

    @Override
    public void failed(Integer requestCode, Object request, Promise promise, int code, String msg) {
        switch (requestCode) {
            case REQUEST_CODE:
                // An authorization failure rejects with the code and message supplied by the base
                // class.
                ReactPromiseUtils.reject(promise, code, msg);
                break;
            default:
                HyExtLogger.error(TAG, "request code %d not support", requestCode);
                break;
        }
    }
    
    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }


}
