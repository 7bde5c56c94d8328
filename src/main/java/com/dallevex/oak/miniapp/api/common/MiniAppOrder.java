/*
 * Lets mini-app JavaScript submit text to a report service through the native module MiniAppOrder.
 * reportText builds a TextReportSDKFormExtReq, sends it with NetService.fetchTextReportSdkForm and
 * settles the promise in the callback. It resolves with no value on success and rejects with code
 * 9010 otherwise.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

/**
 * <pre>
 *     desc   : 订单相关
 * </pre>
 */
public class MiniAppOrder extends BaseMiniAppJavaModule {

    private static final String REACT_CLASS = "MiniAppOrder";
    private static final String TAG = "MiniAppOrder";

    public MiniAppOrder(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @NonNull
    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @ReactMethod
    public void reportText(ReadableMap readableMap, final Promise promise) {

        // When tryCall returns false, this method only writes a debug log and returns.
        if (!tryCall("extsdk.order.reportText", promise)) {
            HyExtLogger.debug(TAG, "[reportText] no permission");
            return;
        }

        // A missing "text" key yields null content, and the request is still sent with it.
        String text = ReactHelper.getString(readableMap, "text", null);

        TextReportSDKFormExtReq req = new TextReportSDKFormExtReq();
        // App id and uuid are set from the ext record only when one exists; otherwise this method
        // leaves them unset.
        if (getExtMain() != null) {
            req.appId = getExtMain().authorAppId;
            req.extUuid = getExtMain().extUuid;
        }
        req.pid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        req.content = text;
        NetService.fetchTextReportSdkForm(req, new RequestCallback<TextReportSDKFormExtReq, TextReportSDKFormExtResp>() {
            @Override
            public void onSuccess(@NonNull TextReportSDKFormExtReq req, @NonNull TextReportSDKFormExtResp rsp) {
                if (promise != null) {
                    // Only ret == 1 counts as success. Any other value rejects with the server's
                    // msg, e.g. ret 0 with msg "blocked" rejects with 9010 and "blocked".
                    if (rsp.ret == 1) {
                        ReactPromiseUtils.resolve(promise);
                    } else {
                        ReactPromiseUtils.reject(promise, 9010, rsp.msg);
                    }
                }
            }

            @Override
            public void onError(@NonNull TextReportSDKFormExtReq req, @Nullable Exception e) {
                // Transport errors reject with the same 9010 code and the exception attached, so
                // only the message tells them apart from a refused report.
                ReactPromiseUtils.reject(promise, 9010, "failed request order api!", e);
            }
        });
    }
}
