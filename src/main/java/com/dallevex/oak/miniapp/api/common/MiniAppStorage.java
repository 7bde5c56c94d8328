/*
 * Reads one stored value of the current mini app from the server and hands it to JavaScript.
 * getItem passes its call name to tryCall and stops if that reports false. It builds a
 * GetStorageKeyReq from the ExtMain author app id and ext uuid, the presenter uid from
 * MiniAppProxy's live info delegate and the given key, and sends it through NetService. The
 * asynchronous callback settles the promise.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtCapability.GetStorageKeyReq;
import com.duowan.MidExtCapability.GetStorageKeyResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

public class MiniAppStorage extends BaseMiniAppJavaModule {

    private static final String TAG = "MiniAppStorage";

    private static final String REACT_CLASS = "MiniAppStorage";

    public MiniAppStorage(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void getItem(String key, final Promise promise) {
        if (!tryCall("extsdk.storage.getItem", promise)) {
            return;
        }

        ExtMain extMain = getExtMain();
        // A missing ExtMain rejects with -1 before any request is made.
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "mini app info is null");
            return;
        }
        GetStorageKeyReq req = new GetStorageKeyReq();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.pid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        req.dataKey = key;
        NetService.fetchStorageKey(req, new RequestCallback<GetStorageKeyReq, GetStorageKeyResp>() {
            @Override
            public void onSuccess(@NonNull GetStorageKeyReq request, @NonNull GetStorageKeyResp response) {
                HyExtLogger.debug(TAG, "getItem onResponse %s", response);
                // A zero result code in the response header means success and resolves with
                // dataValue as is. Any other code becomes the rejection code: for example, res 3
                // rejects with code 3.
                if (response.response.res == 0) {
                    ReactPromiseUtils.resolve(promise, response.dataValue);
                } else {
                    ReactPromiseUtils.reject(promise, response.response.res, "request getStorageKey failed");
                }
            }

            @Override
            public void onError(@NonNull GetStorageKeyReq request, @Nullable Exception e) {
                HyExtLogger.error(TAG, "getItem onError %s", e);
                ReactPromiseUtils.reject(promise, -1, "request getStorageKey failed", e);
            }
        });
    }
    
    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }


}
