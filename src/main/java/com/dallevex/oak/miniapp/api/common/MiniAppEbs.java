/*
 * Sends a mini app's HTTP-style requests to its backend service, reached through the platform's
 * route proxy or directly. requestEbs uses the V1 shape (host, port, path, params, cookies) and
 * request uses the V2 shape (url, method, data). Both first pass tryCall and then the
 * authorization flow of the base class, with a request code. success uses that code to pick
 * realRequest or realRequestV2. Each of these fetches a JWT from JsonWebTokenManager and then
 * sends the request. V2 sends it straight through OkHttp when the caller set isDirect and the ext
 * version type is 1; otherwise it goes through NetService's route call. Direct responses are
 * wrapped in a RouteEBSV2Resp with result 0, so one listener settles the promise for both routes.
 * Rejection codes: V1 uses -1 for a failed request and -2 for a failed token fetch. V2 uses -2 for
 * a failed request, -3 for a failed token fetch, and the backend's own code when its result is
 * nonzero.
 */
package com.dallevex.oak.miniapp.api.common;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.MidExtProxyRoute.EbsRequest;
import com.duowan.MidExtProxyRoute.EbsRequestV2;
import com.duowan.MidExtProxyRoute.EbsResponse;
import com.duowan.MidExtProxyRoute.RouteEBSReq;
import com.duowan.MidExtProxyRoute.RouteEBSResp;
import com.duowan.MidExtProxyRoute.RouteEBSV2Req;
import com.duowan.MidExtProxyRoute.RouteEBSV2Resp;
import com.duowan.MidExtQuery.ExtMain;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableMap;
import com.dallevex.hybrid.react.utils.ReactConvertHelper;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactPromiseUtils;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.core.BaseAuthMiniAppModule;
import com.dallevex.oak.miniapp.core.JsonWebTokenManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.LocalDevDataCenter;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Ebs相关api
 */
public class MiniAppEbs extends BaseAuthMiniAppModule<ReadableMap> {

    private static final String TAG = "MiniAppEBS";

    private static final String REACT_CLASS = "MiniAppEBS";

    /**
     * success sends code 699 to the V1 path; any other code, including 389, goes to V2.
     */
    private static final int REQUEST_CODE_EBS_TYPE_V1 = 699;
    private static final int REQUEST_CODE_EBS_TYPE_V2 = 389;


    public MiniAppEbs(ReactApplicationContext reactContext, ReactInstanceManager reactInstanceManager) {
        super(reactContext, reactInstanceManager);
    }

    @ReactMethod
    public void requestEbs(ReadableMap options, final Promise promise) {
        if (!tryCall("extsdk.requestEbs", promise)) {
            return;
        }
        // The options map travels through authorization unchanged and comes back as reqData in
        // success.
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V1, options, promise);
    }

    @ReactMethod
    public void request(ReadableMap options, final Promise promise) {
        if (!tryCall("extsdk.request", promise)) {
            return;
        }
        requestWhenAuthorized(REQUEST_CODE_EBS_TYPE_V2, options, promise);
    }

    /**
     * 当真正授权后，真正的net请求
     */
    private void realRequest(@NonNull final ExtMain extMain, @NonNull ReadableMap reqData, @NonNull final Promise promise) {
        // The request is parsed before the asynchronous token fetch, so the callbacks capture only
        // the built EbsRequest.
        final EbsRequest ebsRequest = parseRequest(reqData);

        JsonWebTokenManager.getInstance().getToken(extMain, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                //获取成功，向ebs发出请求
                requestOverEbs(extMain, jwt, ebsRequest, new OnRequestEbsListener() {
                    @Override
                    public void onResponse2(RouteEBSResp response) {
                        HyExtLogger.d(TAG, "request ebs success %s", response);

                        WritableMap tempMap = Arguments.createMap();
                        // V1 resolves whatever the route result code is, so JS receives res and
                        // msg and must check res itself.
                        tempMap.putInt("res", response.response.res);
                        tempMap.putString("msg", response.response.msg);
                        WritableMap ebsResponseMap = ReactConvertHelper.toWritableMap(response.ebsResponse);
                        tempMap.putMap("ebsResponse", ebsResponseMap);
                        promise.resolve(tempMap);
                    }

                    @Override
                    public void onError(Exception exception) {
                        HyExtLogger.error(TAG, "request ebs failed %s", exception);
                        // Transport failure rejects with "-1"; a token failure below uses "-2", so
                        // JS can tell the two apart.
                        promise.reject("-1", "request ebs failed", exception);
                    }
                });
            }

            @Override
            public void onError(int subCode, String subMsg, Exception exception) {
                HyExtLogger.error(TAG, "requestEbs [request jwt failed] %s", exception);
                //获取token失败
                promise.reject("-2", "request jwt failed", exception);
            }
        });
    }

    /**
     * 当真正授权后，真正的net请求
     */
    private void realRequestV2(@NonNull final ExtMain extMain, @NonNull ReadableMap reqData, @NonNull final Promise promise) {
        final EbsRequestV2Wrapper ebsRequest = parseRequestV2(reqData);
        // The direct route needs both this flag and the caller's isDirect; either one alone still
        // goes through the proxy.
        final boolean extUseApiGateway = getExtVersionType() == 1;
        JsonWebTokenManager.getInstance().getToken(extMain, new JsonWebTokenManager.GetJwtCallback() {
            @Override
            public void onSuccess(String jwt) {
                OnRequestEbsV2Listener listener = new OnRequestEbsV2Listener() {
                    @Override
                    public void onResponse3(RouteEBSV2Resp response) {
                        HyExtLogger.d(TAG, "request ebs V2 success %s", response);
                        // A nonzero route result rejects with that code and message. Direct
                        // requests never take this branch because their wrapper always carries 0.
                        if (response.response.res != 0) {
                            HyExtLogger.error(TAG, "requestEbsV2 [res!=0] %s %s", response.response.res, response.response.msg);
                            ReactPromiseUtils.reject(promise, response.response.res, response.response.msg);
                            return;
                        }

                        WritableMap tempMap = Arguments.createMap();
                        tempMap.putMap("header", ReactConvertHelper.mapToWritableMap(response.ebsResponse.header));
                        try {
                            // The status code travels as a string: "200" becomes 200, while a null
                            // or non-numeric value becomes -1 instead of failing the call.
                            tempMap.putInt("statusCode", Integer.parseInt(response.ebsResponse.statusCode));
                        } catch (Throwable e) {
                            tempMap.putInt("statusCode", -1);
                            HyExtLogger.error(TAG, "realRequestV2 statusCode %s", e);
                        }

                        // The body goes back to JS as the raw entity string, without parsing.
                        tempMap.putString("data", response.ebsResponse.entity);

                        ReactPromiseUtils.resolve(promise, tempMap);
                    }

                    @Override
                    public void onError(Exception exception) {
                        HyExtLogger.error(TAG, "request ebs V2 failed %s", exception);
                        promise.reject("-2", "request ebs failed", exception);
                    }
                };
                if (ebsRequest.isDirect && extUseApiGateway) {
                    //本地直接请求
                    requestDirectV2(jwt, ebsRequest.request, listener);
                } else {
                    //走服务端代理
                    //向ebs发出请求
                    requestOverEbsV2(extMain, jwt, ebsRequest.request, listener);
                }
            }

            @Override
            public void onError(int subCode, String subMsg, Exception exception) {
                HyExtLogger.error(TAG, "requestEbsV2 [request jwt failed] %s", exception);
                //获取token失败
                promise.reject("-3", "request jwt failed", exception);
            }
        });
    }

    /**
     * 经过小程序服务器代理 请求Ebs
     */
    private void requestOverEbsV2(ExtMain extMain, String jwt, EbsRequestV2 ebsRequest, final OnRequestEbsV2Listener ebsListener) {
        RouteEBSV2Req req = new RouteEBSV2Req();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.extVersion = extMain.extVersion;
        req.uid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        // An empty token is only logged; the request is still sent, with the jwt field left unset.
        if (TextUtils.isEmpty(jwt)) {
            HyExtLogger.error(TAG, "jwt is null");
        } else {
            req.jwt = jwt;
        }
        req.ebsRequest = ebsRequest;
        NetService.routeEbsV2(req, new RequestCallback<RouteEBSV2Req, RouteEBSV2Resp>() {
            @Override
            public void onSuccess(@NonNull RouteEBSV2Req request, @NonNull RouteEBSV2Resp response) {
                // Each listener method is guarded against null, so a null listener makes the
                // response vanish without error.
                if (ebsListener != null) {
                    ebsListener.onResponse3(response);
                }
            }

            @Override
            public void onError(@NonNull RouteEBSV2Req request, @Nullable Exception exception) {
                if (ebsListener != null) {
                    ebsListener.onError(exception);
                }
            }
        });
    }

    /**
     * 经过小程序服务器代理 请求Ebs
     */
    private void requestOverEbs(ExtMain extMain, String jwt, EbsRequest ebsRequest, final OnRequestEbsListener ebsListener) {
        RouteEBSReq req = new RouteEBSReq();
        req.appId = extMain.authorAppId;
        req.extUuid = extMain.extUuid;
        req.extVersion = extMain.extVersion;
        req.uid = MiniAppProxy.getLiveInfoDelegate().getPresenterUid();
        if (TextUtils.isEmpty(jwt)) {
            HyExtLogger.error(TAG, "jwt is null");
        } else {
            req.jwt = jwt;
        }
        req.ebsRequest = ebsRequest;
        NetService.routeEbs(req, new RequestCallback<RouteEBSReq, RouteEBSResp>() {
            @Override
            public void onSuccess(@NonNull RouteEBSReq request, @NonNull RouteEBSResp response) {
                if (ebsListener != null) {
                    ebsListener.onResponse2(response);
                }
            }

            @Override
            public void onError(@NonNull RouteEBSReq request, @Nullable Exception exception) {
                if (ebsListener != null) {
                    ebsListener.onError(exception);
                }
            }
        });
    }

    /**
     * 直接请求目标接口
     */
    private void requestDirectV2(String jwt, EbsRequestV2 ebsRequest, final OnRequestEbsV2Listener ebsListener) {
        Request.Builder builder = new Request.Builder();

        // Header entries with null values are skipped; keys come from a map, so each name is added
        // once.
        if (ebsRequest.header != null) {
            for (String headerKey : ebsRequest.header.keySet()) {
                String headerValue = ebsRequest.header.get(headerKey);
                if (headerValue != null) {
                    builder.addHeader(headerKey, headerValue);
                }
            }
        }

        String endUrl = ebsRequest.url;
        // A null method or any spelling of GET sends a bodiless GET; every other method sends a
        // JSON body, and the method string is passed on unchanged.
        if (ebsRequest.httpMethod == null || "GET".equals(ebsRequest.httpMethod.toUpperCase())) {
            builder.get();
        } else {
            JSONObject bodyObject = null;
            try {
                // The body is re-serialized when it is a JSON object: null gives "{}" and
                // "{\"a\":1}" is sent as an object again. Text that does not parse as an object,
                // e.g. "x=1" or "[1]", is logged and sent as-is.
                bodyObject = ebsRequest.bodyString != null ? new JSONObject(ebsRequest.bodyString) : new JSONObject();
            } catch (Exception e) {
                HyExtLogger.error(TAG, "%s", e);
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody requestBody = RequestBody.create(JSON, bodyObject != null ? String.valueOf(bodyObject) : ebsRequest.bodyString);
            builder.method(ebsRequest.httpMethod, requestBody);
        }

        builder.url(endUrl);
        // The token is placed in the authorization header as-is, with no scheme prefix.
        builder.addHeader("authorization", jwt);

        LocalDevDataCenter.getInstance().enqueueRequest(builder.build(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (ebsListener != null) {
                    ebsListener.onError(e);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                EbsResponse ebsResponse = new EbsResponse();
                // OkHttp sends any HTTP reply, 4xx and 5xx included, to onResponse, so error
                // statuses reach JS through statusCode; only I/O failures go to onFailure.
                ebsResponse.statusCode = Integer.toString(response.code());

                Map<String, String> header = new HashMap<>();
                Headers headers = response.headers();
                for (String key : headers.names()) {
                    // Headers.get returns the last value for a name, so repeated headers such as
                    // several Set-Cookie lines collapse to one entry.
                    String value = headers.get(key);
                    if (value != null) {
                        header.put(key, value);
                    }
                }
                ebsResponse.header = header;
                if (response.body() != null) {
                    // string() reads the whole body into memory and closes it.
                    ebsResponse.entity = response.body().string();
                }

                RouteEBSV2Resp r = new RouteEBSV2Resp();
                // A synthetic result of 0 lets onResponse3 treat a direct reply like a successful
                // proxied one.
                r.response = new ExtCommonResponse(0, null);
                r.ebsResponse = ebsResponse;
                if (ebsListener != null) {
                    ebsListener.onResponse3(r);
                }
            }
        });
    }

    @Override
    public void success(Integer requestCode, Object reqData, Promise promise, MiniAppInfo miniAppInfo) {
        // Both paths need the ext metadata in miniAppInfo.main to fill in app id, uuid and
        // version.
        if (miniAppInfo == null || miniAppInfo.main == null) return;
        if (requestCode == REQUEST_CODE_EBS_TYPE_V1) {
            realRequest(miniAppInfo.main, (ReadableMap) reqData, promise);
        } else {
            realRequestV2(miniAppInfo.main, (ReadableMap) reqData, promise);
        }
    }

    @Override
    public void failed(Integer requestCode, Object reqData, Promise promise, int results, String subMsg) {
        // Authorization failures reject with the result code and message supplied by the base
        // class.
        ReactPromiseUtils.reject(promise, results, subMsg);
    }

    private static EbsRequestV2Wrapper parseRequestV2(ReadableMap reqData) {
        EbsRequestV2Wrapper wrapper = new EbsRequestV2Wrapper();
        String url = ReactHelper.getString(reqData, "url", null);
        // V2 reads "method" (default GET), "dataType" (default json) and "isDirect" (default
        // false). V1 reads "httpMethod" instead.
        String httpMethod = ReactHelper.getString(reqData, "method", "GET");
        String dataType = ReactHelper.getString(reqData, "dataType", "json");
        String data = ReactHelper.getString(reqData, "data", null);
        boolean isDirect = ReactHelper.getBoolean(reqData, "isDirect", false);
        Map<String, String> header = parseHeader(reqData);

        EbsRequestV2 ebsRequest = new EbsRequestV2();
        ebsRequest.setHeader(header);
        ebsRequest.setUrl(url);
        ebsRequest.setHttpMethod(httpMethod);
        ebsRequest.setBodyString(data);

        wrapper.request = ebsRequest;
        wrapper.dataType = dataType;
        wrapper.isDirect = isDirect;
        return wrapper;
    }

    private static EbsRequest parseRequest(ReadableMap reqData) {
        String httpMethod = ReactHelper.getString(reqData, "httpMethod", "GET");
        String host = ReactHelper.getString(reqData, "host", null);
        // V1 defaults to port 80 and GET when the options leave them out.
        int port = ReactHelper.getInt(reqData, "port", 80);
        String path = ReactHelper.getString(reqData, "path", null);

        Map<String, String> header = parseHeader(reqData);
        Map<String, String> param = parseParams(reqData);
        Map<String, String> cookies = parseCookies(reqData);

        EbsRequest ebsRequest = new EbsRequest();
        ebsRequest.setHttpMethod(httpMethod);
        ebsRequest.setHost(host);
        ebsRequest.setPort(port);
        ebsRequest.setPath(path);
        ebsRequest.setHeader(header);
        ebsRequest.setParam(param);
        ebsRequest.setCookies(cookies);
        return ebsRequest;
    }

    /**
     * These helpers return null both when the key is absent and when its map is empty, so the
     * request field stays unset in either case.
     */
    private static Map<String, String> parseHeader(ReadableMap reqData) {
        ReadableMap map = ReactHelper.getMap(reqData, "header");
        if (map != null) {
            return toMap(map);
        }
        return null;
    }

    private static Map<String, String> parseParams(ReadableMap reqData) {
        ReadableMap map = ReactHelper.getMap(reqData, "param");
        if (map != null) {
            return toMap(map);
        }
        return null;
    }

    private static Map<String, String> parseCookies(ReadableMap reqData) {
        ReadableMap map = ReactHelper.getMap(reqData, "cookies");
        if (map != null) {
            return toMap(map);
        }
        return null;
    }

    private static Map<String, String> toMap(ReadableMap srcMap) {
        ReadableMapKeySetIterator valueIterator = srcMap.keySetIterator();
        // An empty map returns null rather than an empty HashMap, to match the absent case.
        if (!valueIterator.hasNextKey()) {
            return null;
        }
        String key = null;
        Map<String, String> destMap = new HashMap<String, String>(5);
        while (valueIterator.hasNextKey()) {
            key = valueIterator.nextKey();
            // Entries whose value ReactHelper cannot read as a string are logged and dropped. For
            // example, {a:"1", b:2} yields {a=1} when b is not read as a string.
            String value = ReactHelper.getString(srcMap, key, null);
            if (value != null) {
                destMap.put(key, value);
            } else {
                HyExtLogger.error(TAG, "key=%s : value type is not string", key);
            }
        }
        return destMap;
    }

    @Override
    @NonNull
    public String getName() {
        return REACT_CLASS;
    }


    //////////////////////////////////辅助类/////////////////////////////////////////////////////////

    static class EbsRequestV2Wrapper {
        /**
         * isDirect and dataType stay on the client and are not part of the EbsRequestV2 sent to
         * the route.
         */
        String dataType = "json";
        EbsRequestV2 request = null;
        boolean isDirect = false;
    }


    //////////////////////////////////监听器//////////////////////////////////////////////////////////


    public interface OnRequestEbsListener {
        /**
         * V1 route responses arrive here; onError receives the route failure, whose exception may
         * be null.
         */
        void onResponse2(RouteEBSResp resp);

        void onError(Exception exception);
    }

    public interface OnRequestEbsV2Listener {
        /**
         * Both V2 routes report here: proxied responses as received, and direct ones wrapped with
         * result 0. onError gets the route failure or the OkHttp IOException.
         */
        void onResponse3(RouteEBSV2Resp resp);

        void onError(Exception exception);
    }

}
