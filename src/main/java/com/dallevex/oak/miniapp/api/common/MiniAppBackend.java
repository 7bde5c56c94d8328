/*
 * Exposes one React Native method that passes a mini app's keyed query through to the backend
 * common-query service and settles the JS promise with the result. commonQuery first clears the
 * tryCall gate, then reads the current ext metadata and builds a CommonQueryReq from it, the
 * presenter uid and the JS key and param object. It then hands the request to NetService. The
 * asynchronous callback resolves with the response JSON only when the backend result code is 0.
 * Every other path rejects, using -1 when no more specific code is available.
 */
package com.dallevex.oak.miniapp.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtCommonQuery.CommonQueryReq;
import com.duowan.MidExtCommonQuery.CommonQueryResp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.utils.ReactConvertHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.core.BaseMiniAppJavaModule;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import org.json.JSONObject;

/**
 * 对外基础api，主要是业务端协议透传
 */
public class MiniAppBackend extends BaseMiniAppJavaModule {

    private static final String TAG = "MiniAppBackend";

    private static final String REACT_CLASS = "MiniAppBackend";


    public MiniAppBackend(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    /**
     * commonQuery
     * @param options 请求参数
     * @param promise 回调
     */
    @ReactMethod
    public void commonQuery(ReadableMap options, final Promise promise) {
        // The call stops here when tryCall refuses this permission name, so no request is built.
        if (!tryCall("extsdk.backend.commonQuery", promise)) {
            return;
        }
        ExtMain extMain = getExtMain();
        // The author app id and ext uuid below come from this metadata, so without it there is
        // nothing to address the query to.
        if (extMain == null) {
            ReactPromiseUtils.reject(promise, -1, "ext info is null");
            return;
        }

        String requestKey = ReactHelper.getString(options, "key", null);
        ReadableMap paramMap = ReactHelper.getMap(options, "param");
        JSONObject paramObject = ReactConvertHelper.toJsonObject(paramMap);

        CommonQueryReq req = new CommonQueryReq();
        ExtCommonRequest requestParams = new ExtCommonRequest();
        requestParams.componentTag = getExtType();
        req.request = requestParams;
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.pid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        req.functionType = requestKey;
        // functionType carries the JS "key" unchanged and may be null; paramJson is null whenever
        // the param map could not be turned into a JSON object.
        req.paramJson = paramObject != null ? paramObject.toString() : null;

        NetService.queryCommonBusiness(req, new RequestCallback<CommonQueryReq, CommonQueryResp>() {
            @Override
            public void onSuccess(@NonNull CommonQueryReq request, @NonNull CommonQueryResp response) {
                // A missing result block counts as failure too: it rejects with -1, and with the
                // backend msg or "onResponse/unknown".
                if (response.response == null || response.response.res != 0) {
                    int res = response.response != null ? response.response.res : -1;
                    String msg = response.response == null ? null : response.response.msg;
                    ReactPromiseUtils.reject(promise, res, msg == null ? "onResponse/unknown" : msg);
                    return;
                }
                //res==0,代表成功
                try {
                    // Converting responseJson can throw, and that is reported as a -1 rejection
                    // with the exception message.
                    ReactPromiseUtils.resolveJson(promise, response.responseJson);
                } catch (Exception e) {
                    ReactPromiseUtils.reject(promise, -1, e.getMessage());
                }

            }

            @Override
            public void onError(@NonNull CommonQueryReq request, @Nullable Exception exception) {
                ReactPromiseUtils.reject(promise, -1, exception == null ? "onError/unknown" : exception.getMessage());
            }
        });
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }

}
